/*
 * Runs an inquiry form whose title, hint and required-message text come from the InquiryType in
 * the "inquiry_type" extra. onCreate reads that type and then wires the views. The submit button
 * runs four field checks, and when all of them pass it sends the form through
 * SettingsViewModel.updateSettings. InquiryActivity$SendObserver observes the resulting Single on
 * the main thread. Both the binding and the view model are lazy, so the layout is inflated on the
 * first getBinding call, and onDestroy disposes a pending send.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import java.io.Serializable;

import app.support.AppUtils;

import app.article.SettingsViewModel;

import app.binding.ContactFormBindingBase;

import jp.welvalin.tokyocalendarandroid.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class InquiryActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Sets the content view the first time it is read, so the first getBinding call, made in
     * setupViews, is what inflates the layout.
     */
    private final Lazy binding;
    /**
     * SettingsViewModel scoped to this activity through the store, factory and extras providers
     * passed in the constructor.
     */
    private final Lazy viewModel;
    /**
     * These three strings hold "" until onCreate fills them from the InquiryType; setupViews and
     * validateMessage read them, so both must run after that.
     */
    private String title = "";
    private String hint = "";
    private String requiredMessage = "";
    /**
     * Handle of the latest send, captured in doOnSubscribe. It is null until the first submit,
     * each submit replaces it, and onDestroy disposes the one it holds.
     */
    private Disposable sendDisposable;

    /**
     * Binds the three string resources each inquiry kind shows: the toolbar title, the message
     * hint and the error for an empty message.
     */
    public enum InquiryType {
        GENERAL(R.string.title_inquiry, R.string.inquiry_report_hint, R.string.dialog_inquiry_report_required),
        RESTAURANT_INFO(R.string.search_restaurant_inquiry_title, R.string.search_restaurant_inquiry_hint, R.string.dialog_inquiry_restaurant_required);

        private static final EnumEntries<InquiryType> $ENTRIES = EnumEntriesKt.enumEntries(values());
        private final int hintRes;
        private final int requiredRes;
        private final int titleRes;

        InquiryType(int titleRes, int hintRes, int requiredRes) {
            this.titleRes = titleRes;
            this.hintRes = hintRes;
            this.requiredRes = requiredRes;
        }

        /**
         * Resolves the resource against the given context on each call rather than caching the
         * text.
         */
        public final String getTitle(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(titleRes);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        public final String getHint(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(hintRes);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }

        public final String getRequiredMessage(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(requiredRes);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
    }

    public InquiryActivity() {
        super();
        // The enclosing instance supplies the activity for setContentView, which runs only when
        // the lazy is first read.
        final class BindingProvider extends Lambda implements Function0 {
            BindingProvider() {
                super(0);
            }

            @Override
            public final ContactFormBindingBase invoke() {
                return (ContactFormBindingBase) DataBindingUtil.setContentView(InquiryActivity.this, R.layout.activity_inquiry);
            }
        }
        this.binding = LazyKt.lazy(new BindingProvider());
        // The view model lazy takes store, factory and extras producers; null as the extras
        // producer makes it fall back to the activity's default extras.
        final Function0 factoryProducer = new InquiryActivity$FactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new InquiryActivity$StoreProvider(this), factoryProducer,
                new InquiryActivity$CreationExtrasProvider(null, this));
    }

    // Lets the send observer open the completion dialog.
    public static final void access$showSendCompleteDialog(InquiryActivity activity) {
        activity.showSendCompleteDialog();
    }

    private final ContactFormBindingBase getBinding() {
        Object value = this.binding.getValue();
        // A null result from setContentView fails here instead of at a later field access.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ContactFormBindingBase) value;
    }

    private final SettingsViewModel getViewModel() {
        // The first call creates the view model in this activity's store, or fetches it if it
        // already exists.
        return (SettingsViewModel) this.viewModel.getValue();
    }

    private final void setupViews() {
        // This is the first getBinding call, so it inflates the layout; title and hint are already
        // set, because onCreate fills them before calling here.
        Toolbar toolbar = getBinding().toolBar;
        CharSequence toolbarTitle = this.title;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolBar");
        toolbar.setTitle(toolbarTitle);
        getBinding().messageInput.setHint(this.hint);
        // back arrow drawable resource
        toolbar.setNavigationIcon(2131231065);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InquiryActivity.setupViews$lambda$1(InquiryActivity.this, view);
            }
        });
        getBinding().submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InquiryActivity.setupViews$lambda$3(InquiryActivity.this, view);
            }
        });
        // The footer title opens a web page through an ACTION_VIEW intent, while the subtitle
        // listener below opens TermsWebViewActivity on its service-inquiry page.
        getBinding().footer.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InquiryActivity.setupViews$lambda$4(InquiryActivity.this, view);
            }
        });
        getBinding().footer.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InquiryActivity.setupViews$lambda$5(InquiryActivity.this, view);
            }
        });
    }

    private static final void setupViews$lambda$1(InquiryActivity inquiryActivity, View view) {
        inquiryActivity.finish();
    }

    /**
     * Handles submit: each press makes a new observer, and a send happens only when all four
     * checks pass.
     */
    private static final void setupViews$lambda$3(InquiryActivity inquiryActivity, View view) {
        final InquiryActivity$SendObserver sendObserver = new InquiryActivity$SendObserver(inquiryActivity);
        // The non-short-circuit & runs every check (email, message, last name, first name), so
        // each invalid field shows its error at once; an empty email does not stop the other
        // fields from being checked.
        if (inquiryActivity.validateEmail() & inquiryActivity.validateMessage() & inquiryActivity.validateLastName() & inquiryActivity.validateFirstName()) {
            // For example, manufacturer "M" and model "X1" give "M - X1".
            String deviceModel = Build.MANUFACTURER + " - " + Build.MODEL;
            String appVersion = "251";
            String osVersion = Build.VERSION.RELEASE;
            String email = String.valueOf(inquiryActivity.getBinding().emailInput.getText());
            String message = String.valueOf(inquiryActivity.getBinding().messageInput.getText());
            // The first-name field's text goes out as uniqueId, and the last-name text as
            // lastName.
            String uniqueId = String.valueOf(inquiryActivity.getBinding().firstNameInput.getText());
            String lastName = String.valueOf(inquiryActivity.getBinding().lastNameInput.getText());
            // RESTAURANT_INFO sends the integer resource inquiry_kind_restaurant; any other type,
            // GENERAL included, sends 0.
            int inquiryKind = inquiryActivity.getIntent().getSerializableExtra("inquiry_type") == InquiryType.RESTAURANT_INFO ? inquiryActivity.getResources().getInteger(R.integer.inquiry_kind_restaurant) : 0;
            // Results arrive on the main thread because the observer shows dialogs; doOnSubscribe
            // stores the Disposable so that onDestroy can cancel a send still in flight.
            inquiryActivity.getViewModel().updateSettings(deviceModel, appVersion, osVersion, email, message, uniqueId, lastName, inquiryKind).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable d) {
                    inquiryActivity.sendDisposable = d;
                }
            }).subscribe(sendObserver);
        }
    }

    private static final void setupViews$lambda$4(InquiryActivity inquiryActivity, View view) {
        inquiryActivity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://service.example/terms.web.ja.html")));
    }

    private static final void setupViews$lambda$5(InquiryActivity inquiryActivity, View view) {
        inquiryActivity.startActivity(TermsWebViewActivity.Companion.createIntent(inquiryActivity, TermsWebViewActivity.ViewPageType.SERVICE_INQUIRY));
    }

    /**
     * The OK button finishes the activity, so a successful send closes the screen once the user
     * confirms.
     */
    private final void showSendCompleteDialog() {
        new AlertDialog.Builder(this).setMessage(getString(R.string.dialog_inquiry_send_complete)).setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                InquiryActivity.showSendCompleteDialog$lambda$6(InquiryActivity.this, dialogInterface, i);
            }
        }).show();
    }

    private static final void showSendCompleteDialog$lambda$6(InquiryActivity inquiryActivity, DialogInterface dialogInterface, int i) {
        inquiryActivity.finish();
    }

    /**
     * An empty message puts the type's required message on the input itself; a non-empty message
     * clears that error.
     */
    private final boolean validateMessage() {
        Editable editable = getBinding().messageInput.getEditableText();
        if (TextUtils.isEmpty(editable.toString())) {
            getBinding().messageInput.setError(this.requiredMessage);
            return false;
        }
        getBinding().messageInput.setError(null);
        return true;
    }

    /**
     * Checks in order: empty text gives the required error, then AppUtils.isValidEmail decides the
     * format error. Unlike validateMessage, the errors go on the surrounding layout rather than on
     * the input.
     */
    private final boolean validateEmail() {
        if (TextUtils.isEmpty(getBinding().emailInput.getText())) {
            getBinding().emailLayout.setError(getString(R.string.error_email_required));
            return false;
        } else if (!AppUtils.INSTANCE.isValidEmail(String.valueOf(getBinding().emailInput.getText()))) {
            getBinding().emailLayout.setError(getString(R.string.error_invalid_email));
            return false;
        } else {
            getBinding().emailLayout.setError(null);
            return true;
        }
    }

    /**
     * Same pattern as validateLastName: empty text sets the layout's error and returns false,
     * otherwise it clears the error and returns true.
     */
    private final boolean validateFirstName() {
        if (TextUtils.isEmpty(getBinding().firstNameInput.getText())) {
            getBinding().firstNameLayout.setError(getString(R.string.error_first_name_empty));
            return false;
        }
        getBinding().firstNameLayout.setError(null);
        return true;
    }

    private final boolean validateLastName() {
        if (TextUtils.isEmpty(getBinding().lastNameInput.getText())) {
            getBinding().lastNameLayout.setError(getString(R.string.error_last_name_empty));
            return false;
        }
        getBinding().lastNameLayout.setError(null);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inquiry type is required, and a missing extra fails here. setupViews must come after
        // the three strings are set.
        Serializable serializable = getIntent().getSerializableExtra("inquiry_type");
        Intrinsics.checkNotNull(serializable);
        InquiryType inquiryType = (InquiryType) serializable;
        this.title = inquiryType.getTitle(this);
        this.hint = inquiryType.getHint(this);
        this.requiredMessage = inquiryType.getRequiredMessage(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Disposes the last send if one started, so its observer does not show dialogs for a
        // destroyed activity.
        if (this.sendDisposable != null) {
            this.sendDisposable.dispose();
        }
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
