package com.torrovia.Activity;

/**
 * Support screen: the backend's support page.
 */
public class SupportActivity extends WebPageActivity {

    public SupportActivity() {
        super("https://login.example/account/support");
    }
}
