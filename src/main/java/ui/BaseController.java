package ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.navigation.NavigationSink;

import kotlin.jvm.functions.Function3;

/**
 * The screen base under the name the profile-deleted screen uses; the dialogs' presenters use it
 * without a view, for getNavigator().
 */
public abstract class BaseController extends BaseFragment<Object, ViewBinding> {
    protected BaseController() {
        super();
    }

    protected BaseController(Function3<LayoutInflater, ViewGroup, Boolean, ? extends ViewBinding> inflater) {
        super(inflater);
    }

    public final NavigationSink getNavigator() {
        return NavigationSink.INSTANCE;
    }
}
