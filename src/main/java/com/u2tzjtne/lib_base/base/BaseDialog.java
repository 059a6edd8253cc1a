/*
 * Base dialog fragment that follows the same lifecycle as the base activity. onCreate removes the
 * title, creates and attaches the presenter, and registers with EventBus when a subclass has
 * @Subscribe methods. onCreateView makes the window background transparent and inflates the
 * binding through the shared reflection helper. initView and initData run from onViewCreated, so
 * views already exist when they are called.
 */
package com.u2tzjtne.lib_base.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 弹窗基类（DialogFragment），与 BaseActivity 相同：按泛型 VB 创建布局，创建并绑定 Presenter，
 * 视图创建后依次调用 initView、initData；声明了 @Subscribe 方法的弹窗自动注册 EventBus。
 */
public abstract class BaseDialog<VB extends ViewBinding, V extends IContract, P extends BasePresenter<V>>
        extends DialogFragment implements IContract {

    private VB binding;
    private P presenter;

    public abstract P initPresenter();

    public void initView() {
    }

    public void initData() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无标题，窗口背景透明，只显示布局本身
        setStyle(STYLE_NO_TITLE, 0);
        presenter = initPresenter();
        presenter.attachView((V) this);
        if (BaseActivity.hasSubscriber(getClass(), BaseDialog.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window can be changed here;
        // requireDialog throws if the fragment is used without a dialog.
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Uses the fragment's inflater and passes no container.
        binding = BaseActivity.inflateBinding(getClass(), BaseDialog.class, inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The presenter was attached in onCreate, so it is detached in the matching onDestroy, not
        // when the view is destroyed.
        presenter.detachView();
    }

    public VB getBinding() {
        return binding;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * 以类名为 tag 显示
     */
    public void show(FragmentManager manager) {
        // Because the tag is the simple class name, two dialogs of the same class share it.
        show(manager, getClass().getSimpleName());
    }
}
