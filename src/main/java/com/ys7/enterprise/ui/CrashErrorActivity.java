/*
 * Shows the screen for a crash caught by CustomActivityOnCrash, driven entirely by the CaocConfig
 * carried in the launching intent. onCreate settles the theme before inflating the layout, then
 * reads the config and uses it to wire the restart-or-close button, the details button and the
 * error image; a missing config ends the activity at once. The details dialog and
 * copyErrorToClipboard both read the error text from that same intent, which is the only state
 * they share.
 */
package com.ys7.enterprise.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.ys7.enterprise.R;
import com.ys7.enterprise.privacy.PrivacyMethod;

public class CrashErrorActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fall back to an AppCompat theme when the current theme lacks this attribute
        final TypedArray ta = obtainStyledAttributes(R.styleable.AppCompatTheme);
        if (!ta.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
            setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
        }
        // Recycled only after the attribute check; the TypedArray must not be used once recycled.
        ta.recycle();

        // Inflation comes after the theme choice so the views pick up the fallback theme when it
        // was applied.
        setContentView(R.layout.crash_error_layout);
        Button restartButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        // Without a config none of the views below can be wired, so the activity closes, and the
        // return keeps the null config from being dereferenced.
        if (config == null) {
            finish();
            return;
        }

        // Restart is offered only when it is enabled and a target activity is set; otherwise the
        // same button keeps the text from the layout but closes the app instead.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restartButton.setText("重启");
            restartButton.setOnClickListener(v -> CustomActivityOnCrash.restartApplication(CrashErrorActivity.this, config));
        } else {
            restartButton.setOnClickListener(v -> CustomActivityOnCrash.closeApplication(CrashErrorActivity.this, config));
        }

        Button moreInfoButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_more_info_button);
        if (config.isShowErrorDetails()) {
            moreInfoButton.setOnClickListener(v -> {
                AlertDialog dialog = new AlertDialog.Builder(CrashErrorActivity.this)
                        .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                        .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(CrashErrorActivity.this, getIntent()))
                        .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                        .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy,
                                (dialog1, which) -> copyErrorToClipboard())
                        .show();
                // Looked up after show(), because the dialog's message view exists only once the
                // dialog is shown; the null check leaves the default text size if the view is
                // absent.
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // getDimension already returns pixels, so the unit is PX to avoid scaling the
                    // size a second time.
                    textView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(
                                    R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
            });
        } else {
            moreInfoButton.setVisibility(View.GONE);
        }

        Integer defaultErrorActivityDrawableId = config.getErrorDrawable();
        ImageView errorImageView = (ImageView) findViewById(R.id.customactivityoncrash_error_activity_image);

        // A null drawable id keeps whatever image the layout defines.
        if (defaultErrorActivityDrawableId != null) {
            errorImageView.setImageDrawable(
                    androidx.core.content.res.ResourcesCompat.getDrawable(
                            getResources(),
                            defaultErrorActivityDrawableId,
                            getTheme()
                    )
            );
        }
    }

    /**
     * Copies the full error text from the launching intent; if the clipboard service is
     * unavailable, nothing is copied and no toast is shown.
     */
    private void copyErrorToClipboard() {
        String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        //Copy the error details to the clipboard
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            PrivacyMethod.setPrimaryClip(clipboard,ClipData.newPlainText(
                    getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
                    errorInformation));
            Toast.makeText(CrashErrorActivity.this,
                    R.string.customactivityoncrash_error_activity_error_details_copied,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
