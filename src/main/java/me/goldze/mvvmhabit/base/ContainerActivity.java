/*
 * Activity that shows the fragment whose class name arrives in the FRAGMENT extra, passing the
 * BUNDLE extra to it as arguments. Callers build the intent through intent(); onCreate adds the
 * fragment once under a fixed tag.
 */
package me.goldze.mvvmhabit.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import me.goldze.mvvmhabit.R;

/**
 * Hosts one fragment, named by its class in the intent, with the Bundle given for it.
 */
public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    /**
     * Lets onCreate find a fragment that the fragment manager restored after recreation.
     */
    private static final String FRAGMENT_TAG = "content_fragment_tag";

    static Intent intent(Context context, String canonicalName, Bundle bundle) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // After recreation the restored fragment is already present, so adding a new one would
        // create a second copy.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) != null) {
            return;
        }
        // The fragment is built from its class name, so that class needs a public no-argument
        // constructor.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT));
        // With no BUNDLE extra this sets null arguments.
        fragment.setArguments(getIntent().getBundleExtra(BUNDLE));
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, FRAGMENT_TAG).commit();
    }
}
