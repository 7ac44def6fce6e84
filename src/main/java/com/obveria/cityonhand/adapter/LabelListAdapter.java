/*
 * Shows the user's labels in a ListView. Each row has a picture, name, member count, an owner
 * button whose text is the label's label_type, and a leave button. A label_type1 of "2" marks the
 * user as owner of that label. The owner button then offers to resign through editzhu, and the
 * leave button refuses until the user has resigned. For a non-owner, the owner button opens
 * InformationSettingActivity through editzhu3, unless some row's label_type is 请辞 or 审核中. Server
 * replies from delMyLabel and editzhu find their row by label id, then refresh the list.
 */
package com.obveria.cityonhand.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.InformationSettingActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.LableEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.CommonUtils;
import com.obveria.cityonhand.utils.MyGlide;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class LabelListAdapter extends ArrayAdapter<LableEntity> {

    /**
     * Assigned the same list that is given to super. Removing from it and then calling
     * notifyDataSetChanged changes the rows ArrayAdapter shows.
     */
    private List<LableEntity> list=new ArrayList<>();
    String s;
    public LabelListAdapter(Context context, int textViewResourceId, List<LableEntity> objects) {
        super(context, textViewResourceId, objects);
        list=objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Inflates a row and caches its five views only when no view is offered for reuse. A
        // reused view brings its holder in its tag.
        if (convertView == null) {
            holder=new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_label_list, null);
            holder.labelPic= (ImageView) view.findViewById(R.id.label_pic);
            holder.labelName= ((TextView) view.findViewById(R.id.label_name));
            holder.labelPeople= ((TextView) view.findViewById(R.id.label_people));
            holder.delLabelBtn= ((Button) view.findViewById(R.id.del_label_btn));
            holder.sqbiaozhu= ((Button) view.findViewById(R.id.shenqing_biaozhu_btn));
            view.setTag(holder);
        }else{
            view=convertView;
            holder= (ViewHolder) view.getTag();
        }
        // The entity is captured here, so both click listeners below act on the label bound at
        // this time.
        final LableEntity entity = getItem(position);
        MyGlide.loadImageUrl(getContext(),entity.getLabel_pic(),holder.labelPic,R.drawable.ic_stub,R.drawable.ic_stub);
        holder.labelName.setText(entity.getLabel_name());
        holder.labelPeople.setText("成员："+entity.getLabel_people());
        holder.sqbiaozhu.setText(entity.getLabel_type());//申请标主
        // An empty label_type hides the owner button. Any other text shows it, and that text is
        // the button's label.
        if(!entity.getLabel_type().equals("")){
            holder.sqbiaozhu.setVisibility(View.VISIBLE);
        }else{
            holder.sqbiaozhu.setVisibility(View.GONE);
        }
        holder.sqbiaozhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Owner rows ask for confirmation before resigning. The request carries the row's
                // current label_type1.
                if(entity.getLabel_type1().equals("2")){
                    new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("是否要请辞标主？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The user id and session key are read from stored preferences
                                    // when the user confirms, not when the row is bound.
                                    editzhu(getContext(),CityOnHandApplication.UserPF.readUserId(),CityOnHandApplication.UserPF.readSessionKey(),entity.getLabel_type1(),entity.getLabel_id(),position);
                                }
                            }).setNegativeButton("否", null).create().show();

                }else {

                    // Non-owner path, for a list of one, two or three labels. Any row whose
                    // label_type is 请辞 or 审核中 blocks the request with the one-owner-per-user
                    // toast; otherwise editzhu3 opens the form. Example: two labels with types ""
                    // and 审核中 give the toast. With more than three labels no branch matches and
                    // the tap does nothing.
                    if(list.size()==1){
                        // Any exception in these checks, such as one from a null label_type, also
                        // ends in the same toast.
                        try {
                            if(list.get(0).getLabel_type().equals("请辞")){
                                Toast.makeText(getContext(), "每个用户只能申请一个标主", Toast.LENGTH_SHORT).show();
                            }else if(list.get(0).getLabel_type().equals("审核中")){
                                Toast.makeText(getContext(), "每个用户只能申请一个标主", Toast.LENGTH_SHORT).show();
                            }else{
                                editzhu3(getContext(),CityOnHandApplication.UserPF.readUserId(),CityOnHandApplication.UserPF.readSessionKey(),entity.getLabel_type1(),entity.getLabel_id(),position,entity.getUser_tel(),entity.getLabel_name());
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "每个用户只能申请一个标主", Toast.LENGTH_SHORT).show();
                        }

                    }else if(list.size()==2){
                        try {
                            if(list.get(0).getLabel_type().equals("请辞")||list.get(1).getLabel_type().equals("请辞")){
                                Toast.makeText(getContext(), "每个用户只能申请一个标主", Toast.LENGTH_SHORT).show();
                            }else if(list.get(0).getLabel_type().equals("审核中")||list.get(1).getLabel_type().equals("审核中")){
                                Toast.makeText(getContext(), "每个用户只能申请一个标主", Toast.LENGTH_SHORT).show();
                            }else{
                                editzhu3(getContext(),CityOnHandApplication.UserPF.readUserId(),CityOnHandApplication.UserPF.readSessionKey(),entity.getLabel_type1(),entity.getLabel_id(),position,entity.getUser_tel(),entity.getLabel_name());
                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "每个用户只能申请一个标主", Toast.LENGTH_SHORT).show();
                        }
                    }else if(list.size()==3){
                        try {
                            if(list.get(0).getLabel_type().equals("请辞")||list.get(1).getLabel_type().equals("请辞")||list.get(2).getLabel_type().equals("请辞")){
                                Toast.makeText(getContext(), "每个用户只能申请一个标主", Toast.LENGTH_SHORT).show();
                            }else if(list.get(0).getLabel_type().equals("审核中")||list.get(1).getLabel_type().equals("审核中")||list.get(2).getLabel_type().equals("审核中")){
                                Toast.makeText(getContext(), "每个用户只能申请一个标主", Toast.LENGTH_SHORT).show();
                            }else{
                                                            editzhu3(getContext(),CityOnHandApplication.UserPF.readUserId(),CityOnHandApplication.UserPF.readSessionKey(),entity.getLabel_type1(),entity.getLabel_id(),position,entity.getUser_tel(),entity.getLabel_name());

                            }
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "每个用户只能申请一个标主", Toast.LENGTH_SHORT).show();
                        }

                    }
                }


            }
        });
        holder.delLabelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getLabel_type1().equals("2")) {//是否是标主
                    ToastUtil.Show(getContext(),"请先请辞然后再退出");
                } else {
                    // A non-owner confirms in a dialog, and delMyLabel then posts the leave
                    // request.
                    new AlertDialog.Builder(getContext()).setTitle("是否要退出标签")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    delMyLabel(getContext(), CityOnHandApplication.UserPF.readUserId(), CityOnHandApplication.UserPF.readSessionKey(), entity.getLabel_id(), position);
                                }
                            }).setNegativeButton("取消", null).create().show();
                }
            }
        });

        return view;
    }

    private class ViewHolder {
        public ImageView labelPic;
        public TextView labelName;
        public TextView labelPeople;
        public Button delLabelBtn;
        public Button sqbiaozhu;
    }

    /**
     * Leaves the label on the server. On success it drops the row holding labelId and saves the
     * remaining list to preferences.
     */
    public void delMyLabel(Context context, String userId, String sessionKey, String labelId, final int position){
        FormBody body=new FormBody.Builder()
                .add("u_id",userId)
                .add("session_key",sessionKey)
                .add("label_id",labelId)
                .build();
        // The label id is kept and looked up on success instead of using position, which may no
        // longer point at this label when the reply arrives.
        final String targetId = labelId;
        MyOkHttp.getInstance().post(context, Api.getURL()+"action/ac_user/my_label_edit", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object o) {
                // If the label is already gone, nothing is removed, but the list is still
                // refreshed and saved.
                LableEntity target = findByLabelId(targetId);
                if (target != null) {
                    list.remove(target);
                }
                notifyDataSetChanged();
                CityOnHandApplication.UserPF.saveUserLable(CommonUtils.obj2Str(list));
            }

            @Override
            public void fail(String s, String s1) {

            }
        });
    }
    /**
     * Starts InformationSettingActivity for this label with label_id, name, session_key and
     * isLable set to true. No request is sent from here.
     */
    public void editzhu3(Context context, String userId, String sessionKey, String labelType1,  String labelId, final int positon,String user_tel,String label_name){
        Intent intent=new Intent(getContext(), InformationSettingActivity.class);
        intent.putExtra("label_id",labelId);
        intent.putExtra("isLable",true);
        intent.putExtra("name",label_name);
        intent.putExtra("session_key",sessionKey);
        getContext().startActivity(intent);
    }
    /**
     * Posts the resign request with the user id, session key, label id and current label_type1.
     */
    public void editzhu(Context context, String userId, String sessionKey, String labelType1,  String labelId, final int positon){
        FormBody body=new FormBody.Builder()
                .add("u_id",userId)
                .add("session_key",sessionKey)
                .add("label_id",labelId)
                .add("label_type1",labelType1)
                .build();
        final String targetId = labelId;
        MyOkHttp.getInstance().post(context, Api.getURL()+"action/ac_user/my_label_editzhu", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object o) {
                Log.e("======qingci", o.toString());
                // The reply's label_type and label_type1 replace the row's. This changes the owner
                // button's text and whether the row still counts as owner.
                String label_type=FastJsonUtils.getStr(o.toString(),"label_type");
                String label_type1=FastJsonUtils.getStr(o.toString(),"label_type1");
                // The row is looked up by label id, since the list may have shifted before the
                // reply arrives.
                LableEntity target = findByLabelId(targetId);
                if (target != null) {
                    target.setLabel_type(label_type);
                    target.setLabel_type1(label_type1);
                }
                // Refreshes even when no row matched, for example after the label has been
                // removed.
                notifyDataSetChanged();
            }

            @Override
            public void fail(String s, String s1) {

            }
        });
    }

    /**
     * A linear scan that returns the first row whose label id matches, or null when none does.
     * labelId itself must not be null, since equals is called on it.
     */
    private LableEntity findByLabelId(String labelId) {
        for (LableEntity e : list) {
            if (labelId.equals(e.getLabel_id())) {
                return e;
            }
        }
        return null;
    }

}
