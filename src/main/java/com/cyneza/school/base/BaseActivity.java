package com.cyneza.school.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.cyneza.school.activity.LoginActivity;

import modules.app.core.dialog.LoadingHelper;

/**
 * Base of the app's screens: the stored login (the "token" preferences written at login and when
 * a school is picked), the status-bar filler, the loading dialog and the answer to a refused token.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * All stored login fields share this one private "token" file.
     */
    protected SharedPreferences preferences() {
        return getSharedPreferences("token", Context.MODE_PRIVATE);
    }

    /** "Bearer &lt;token&gt;", as the server expects it in the Authorization header. */
    public String getToken() {
        // Empty string when no token is stored.
        return preferences().getString("access_token", "");
    }

    public int getUserId() {
        // Returns 0 when the key is absent, as do the school and student getters below.
        return preferences().getInt("user_id", 0);
    }

    public int getSchoolId() {
        return preferences().getInt("schoolId", 0);
    }

    public int getStudentId() {
        return preferences().getInt("studentId", 0);
    }

    public String getStudentName() {
        return preferences().getString("studentName", "");
    }

    /** Gives the view standing in for the status bar the status bar's height. */
    public void fillStatusBar(View view) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // getIdentifier returns 0 when the platform has no such dimen. The filler then gets height
        // 0 and takes no space.
        params.height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    public void hideLoading() {
        LoadingHelper.dismiss();
    }

    /** The server refused the token: the login is dropped and the login screen opens. */
    public void onCodeChanged() {
        // Only the token is removed. The user, school and student entries stay in the file.
        preferences().edit().remove("access_token").apply();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every screen in the task, so back from the login screen
        // cannot return to a page that needed the token.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // the request context the paged view models take (this screen: its token and school),
    // and how a request shows that it runs: REQUEST_PLAIN in the screen's own loading view,
    // REQUEST_DIALOG in the loading dialog.
    public static final int REQUEST_PLAIN = 0;
    public static final int REQUEST_DIALOG = 1;

    public BaseActivity getLifecycleProvider() {
        return this;
    }

    public int getRequestType() {
        // Screens use their own loading view unless a subclass overrides this to return
        // REQUEST_DIALOG.
        return REQUEST_PLAIN;
    }

    // the toolbar of a screen (title, back, and a MenuToolbar's menu text handed to
    // menuItemClick), and the screen's answer to that menu
    public void setupToolbar(androidx.appcompat.widget.Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(com.cyneza.school.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        if (toolbar instanceof com.cyneza.school.view.MenuToolbar) {
            ((com.cyneza.school.view.MenuToolbar) toolbar).getMenuView().setOnClickListener(this::menuItemClick);
        }
    }

    /**
     * Does nothing here. A screen whose toolbar is a MenuToolbar overrides it to answer the menu.
     */
    public void menuItemClick(View v) {
    }
}
