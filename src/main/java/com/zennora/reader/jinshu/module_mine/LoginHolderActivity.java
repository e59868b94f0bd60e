/*
 * Blank host screen whose whole content is a LoginPopView built with this activity. initLayout
 * runs only after setContentView has attached the view.
 */
package com.zennora.reader.jinshu.module_mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.module_mine.view.LoginPopView;

/**
 * Holds the one-tap login popup (LoginPopView), which closes this screen when it is done.
 */
@Route(path = "/mine/container/gtcpopup")
public class LoginHolderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginPopView popView = new LoginPopView(this);
        setContentView(popView);
        popView.initLayout();
    }
}
