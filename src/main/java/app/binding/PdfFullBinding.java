/*
 * Base type for the full-screen PDF layout, exposing its page list as pdfList. The static helpers
 * inflate or bind that layout through the data binding library and cast the result to this type,
 * and the shorter forms pass the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Base binding for activity_pdf_full: the list of PDF pages, which the screen fills with its page
 * adapter.
 */
public abstract class PdfFullBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView pdfList;

    /**
     * Called by the concrete binding with the list view it resolved from the inflated tree.
     */
    protected PdfFullBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView pdfList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfList = pdfList;
    }

    @NonNull
    public static PdfFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdfFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root.
        return (PdfFullBinding) inflateInternal(inflater, R.layout.activity_pdf_full, root, attachToRoot, component);
    }

    @NonNull
    public static PdfFullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdfFullBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_pdf_full.
        return (PdfFullBinding) bind(component, view, R.layout.activity_pdf_full);
    }
}
