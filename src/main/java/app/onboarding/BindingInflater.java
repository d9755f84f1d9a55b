package app.onboarding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ViewIntroductionBinding;

import yd.q_2;

import zd.j_2;
import zd.k_2;

final class BindingInflater extends j_2 implements q_2 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, ViewIntroductionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldk/daldevia/normal/databinding/ViewIntroductionBinding;", 0);
    }

    @Override
    public Object h(Object p1, Object p2, Object p3) {
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final ViewIntroductionBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        k_2.f(p0, "");
        return ViewIntroductionBinding.inflate(p0, p1, p2);
    }
}
