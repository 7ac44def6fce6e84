/*
 * A fragment shared through getInstance, which creates one instance under a class lock and keeps
 * it in a static field. onCreateView inflates the conversation-history layout and then calls
 * initView, initInfo and initLis in that order. Only initView does any work: it looks up the
 * header image, the header name and the recycler. initInfo, initLis and the onClick switch have
 * empty bodies. onDestroy clears the shared field so that the next getInstance builds a new
 * fragment.
 */
package com.obveria.cityonhand.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseFragment;

public class CommunicationFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Android recreates fragments through a public no-argument constructor, so it has to stay even
     * though getInstance is the usual entry point.
     */
    public CommunicationFragment(){}
    private static CommunicationFragment mCommunicationFragment;
    /**
     * The null check runs twice: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both passed the outer one from each creating an instance.
     */
    public static CommunicationFragment getInstance(){
        if (mCommunicationFragment == null) {
            synchronized (CommunicationFragment.class) {
                if (mCommunicationFragment == null) {
                    mCommunicationFragment = new CommunicationFragment();
                }
            }
        }
        return mCommunicationFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null root, the layout parameters on the layout's root element are not applied
        // when the view is inflated.
        View view = inflater.inflate(R.layout.fragment_conversation_history, null);
        // initView has to run first because it fills the view fields that later setup would use.
        initView(view);
        initInfo(view);
        initLis(view);
        return view;
    }

    private ImageView chatButton;
    private TextView headName;
    private RecyclerView recycler;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (CommunicationFragment.class) {
            // The static field is cleared only when it still points at this fragment, so a newer
            // instance created since then is not dropped.
            if (mCommunicationFragment == this) {
                mCommunicationFragment = null;
            }
        }
    }

    @Override
    protected void initView(View view) {
        chatButton = view.findViewById(R.id.window_head_right_image_one);
        headName = view.findViewById(R.id.window_head_name);
        recycler = view.findViewById(R.id.recycler);
    }

    @Override
    protected void initInfo(View view) {

    }

    @Override
    protected void initLis(View view) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }
}
