/*
 * Call menu screen that lets the user phone or mail the brand, bound to a CallMenuViewModel that
 * calls callBrand and mailBrand. Calling builds a dial intent for the branding's phone number and
 * asks the package manager whether any activity can handle it. That answer chooses both the dialog
 * message and its buttons, and the dialer starts only after the user confirms. Mailing reads
 * recipient and subject from string resources and opens a mail app only when the trimmed address
 * matches the email pattern and some app resolves the intent.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Branding;
import de.cyrazo.homecontrol.databinding.CallMenuContentBinding;
import de.cyrazo.homecontrol.ui.traversal.ViewModelConsumer;
import de.cyrazo.homecontrol.viewmodel.CallMenuViewModel;

import java.util.List;

/**
 * {@link View} for the call menu which offers calling or mailing
 * the brand.
 * @see Branding
 */
public class CallMenuView extends ScrollView
        implements CallMenuViewModel.Consumer, ViewModelConsumer<CallMenuViewModel>
{
    private CallMenuViewModel viewModel;

    public CallMenuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        if (!ViewUtil.inActivity(this))
            return;

        CallMenuContentBinding binding = CallMenuContentBinding.bind(this);

        binding.setViewModel(viewModel);
        viewModel.bind(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        viewModel.unbind();
    }

    @Override
    public void setViewModel(CallMenuViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void callBrand(Branding branding)
    {
        // Delegates to the static overload with this view's context, so the same dialog can also
        // be shown from outside this view.
        callBrand(getContext(), branding);
    }

    /**
     * Asks whether to dial the branding's phone number, or shows its no-phone message where no app
     * can dial.
     */
    public static void callBrand(Context context, Branding branding)
    {
        String message = branding.message;

        // Built up front because the same intent both probes for a dialer and is started later
        // from the positive button.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + branding.phone));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);

        // An empty list means no installed activity handles ACTION_DIAL, and the message then
        // switches to messageNoPhone.
        boolean isIntentSafe = !activities.isEmpty();

        if (!isIntentSafe)
            message = branding.messageNoPhone;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BrandingDialog)
                .setTitle(branding.title)
                .setMessage(message);

        // With a dialer there are two buttons, cancel and call. Without one there is only an OK
        // that closes the dialog.
        if (isIntentSafe)
        {
            builder.setNegativeButton(R.string.branding_alert_cancel, (dialog, which) -> {
                dialog.dismiss();
            }).setPositiveButton(R.string.branding_alert_action, (dialog, which) -> {
                dialog.dismiss();
                // Dismisses first, then starts the dialer with the intent that was probed.
                context.startActivity(intent);
            });
        }
        else
        {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
            });
        }

        AlertDialog dialog = builder.create();

        // Colors are set in the show listener because AlertDialog creates its buttons only when
        // shown. Negative gets the error color, positive the primary blue.
        dialog.setOnShowListener(realDialog -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.error));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.buttonPrimaryBlue));
        });

        dialog.show();
    }

    @Override
    public void mailBrand(Branding branding)
    {
        Resources resources = App.get().getResources();

        String recipient = resources.getString(R.string.zuv_menu_emergency_contacts_email);
        String subject = resources.getString(R.string.zuv_menu_emergency_contacts_subject);

        // The recipient is trimmed for both the check and the intent, so whitespace around the
        // resource value does not matter. An invalid address makes the method do nothing.
        if (recipient != null && isValidEmail(recipient.trim())) {
            String[] recipientArr = {recipient.trim()};

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps. EXTRA_EMAIL
            // carries the recipient as a String array, as that extra expects.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, recipientArr);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);

            // Skips starting when no app resolves the intent, which would otherwise throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            }
        }

    }

    /**
     * Validate an address for conformance to standard syntax.
     * @param recipient the address
     * @return true if valid, otherwise false
     */
    private boolean isValidEmail(String recipient)
    {
        // The platform EMAIL_ADDRESS pattern must match the whole string, so a leading or trailing
        // space fails the check; mailBrand trims before calling.
        return Patterns.EMAIL_ADDRESS.matcher(recipient).matches();
    }
}
