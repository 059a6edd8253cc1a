/*
 * Base activity that wires view binding, presenter and EventBus. onCreate finds the ViewBinding
 * class from the subclass's generic arguments, calls its static inflate through reflection, and
 * sets the root as content. It then creates the presenter and attaches this activity to it.
 * EventBus registration happens only if some subclass declares an @Subscribe method. After that,
 * initView and initData run in order, and onDestroy undoes the registration and detaches the
 * presenter.
 */
package com.u2tzjtne.lib_base.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * Activity 基类：按泛型 VB 的 inflate(LayoutInflater) 创建布局，创建并绑定 Presenter，
 * 再依次调用 initView、initData。声明了 @Subscribe 方法的页面自动注册 EventBus。
 */
public abstract class BaseActivity<VB extends ViewBinding, V extends IContract, P extends BasePresenter<V>>
        extends FragmentActivity implements IContract {

    private VB binding;
    private P presenter;

    public abstract P initPresenter();

    public void initView() {
    }

    public void initData() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists before the presenter is created and before initView runs, so both can
        // use getBinding.
        binding = inflateBinding(getClass(), BaseActivity.class, getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = initPresenter();
        // The cast is unchecked; because of erasure it cannot fail at this point.
        presenter.attachView((V) this);
        if (hasSubscriber(getClass(), BaseActivity.class)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked so that activities that never registered skip unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.detachView();
    }

    public VB getBinding() {
        return binding;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * @param finishThis 跳转后是否关闭当前页面
     */
    public void startActivity(Class<?> cls, boolean finishThis) {
        startActivity(new Intent(this, cls));
        if (finishThis) {
            finish();
        }
    }

    /**
     * 取 cls 继承 base 时的第一个泛型参数（ViewBinding 类），调用它的静态 inflate(LayoutInflater)。
     */
    @SuppressWarnings("unchecked")
    static <VB> VB inflateBinding(Class<?> cls, Class<?> base, LayoutInflater inflater) {
        // Walks up to the class directly below base, so a subclass of a subclass still finds the
        // type arguments declared one level below base.
        while (cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        // Index 0 is VB. This works only if the class directly below base gives concrete type
        // arguments; otherwise the cast to ParameterizedType or Class fails.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (VB) inflate.invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * cls 到 base 之间（不含 base）是否声明了 @Subscribe 方法
     */
    static boolean hasSubscriber(Class<?> cls, Class<?> base) {
        // Stops before base, so methods declared in base or above it are not counted.
        // getDeclaredMethods includes private methods but not inherited ones, which is why the
        // loop walks up through each class.
        for (Class<?> c = cls; c != base; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
