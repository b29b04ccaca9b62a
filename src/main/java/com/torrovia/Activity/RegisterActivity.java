package com.torrovia.Activity;

/**
 * Register screen: the backend's register page.
 */
public class RegisterActivity extends WebPageActivity {

    public RegisterActivity() {
        super("https://login.example/account/register");
    }
}
