package cn.fenrilio.android.widget.activity;

import androidx.fragment.app.Fragment;

/**
 * The fragment form of PictureHandlerActivity: the folders that its photos and videos go to.
 */
public abstract class PictureHandlerFragment extends Fragment {

    protected abstract String getCameraAbsolutePath();

    protected abstract String getVideoAbsolutePath();
}
