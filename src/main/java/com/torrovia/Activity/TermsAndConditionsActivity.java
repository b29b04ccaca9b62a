package com.torrovia.Activity;

/**
 * Terms and Conditions screen: the backend's terms page.
 */
public class TermsAndConditionsActivity extends WebPageActivity {

    public TermsAndConditionsActivity() {
        super("https://login.example/account/terms");
    }
}
