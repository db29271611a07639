/*
 * Sets up every activity that extends it in one fixed order inside onCreate. After the superclass
 * call it applies ImmersionBar with fitsSystemWindows, then hides the support action bar, then
 * requests portrait orientation. The three setContentView overrides only forward to
 * AppCompatActivity.
 */
package app.auth_progress.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFullscreenActivity extends AppCompatActivity {

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses may override setupImmersionBar and lockPortraitOrientation to change these
        // steps, but hideActionBar is final and cannot be replaced.
        setupImmersionBar();
        hideActionBar();
        // 强制竖屏
        lockPortraitOrientation();
    }
    
    public final void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, and in that case
        // the check skips hiding.
        if (actionBar != null) {
            actionBar.hide();
        }
    }
    
    /**
     * 设置沉浸式导航栏
     */
    public void setupImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .init();
    }
    
    /**
     * 锁定屏幕为竖屏
     */
    public void lockPortraitOrientation() {
        // Any exception from the orientation request is swallowed, so onCreate still finishes.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
    }
}
