/*
 * Base fragment that inflates its view binding by reflection from the class's type argument. It
 * then calls init with the view and shows a native ad in whatever container the subclass returns
 * from getNativeView. loadData runs when the host activity is created, unless setLazyLoad(true)
 * was called before that. isVisibleToUser only records the last visibility hint. One
 * non-cancellable progress dialog is created on the first showLoading call and reused after that.
 */
package com.zy.bj.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

import ad.AdHelper;

public abstract class BaseLazyFragment<T extends ViewBinding> extends Fragment {
    public Context mContext;
    public View contentView;
    public T viewBinding;
    //是否需要懒加载
    private boolean isLazyLoad;
    // 当前是否对用户可见
    public boolean isVisibleToUser;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With lazy loading on, nothing in this class calls loadData, so the subclass has to start
        // it itself.
        if (!isLazyLoad) {//不需要懒加载时直接加载数据
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mContext = getActivity();
        // 通过反射调用泛型参数中 ViewBinding 的 inflate 方法
        Class<T> clz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with
            // attachToParent false, because the fragment manager attaches the returned root
            // itself.
            viewBinding = (T) clz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        // Runs after init, so a subclass can prepare its ad container inside init.
        checkNativeAd();
    }

    public void checkNativeAd() {
        if (getNativeView() == null) {
           return;
        }
        AdHelper.showNativeAd(getActivity(), getNativeView(), "fragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    //开启懒加载
    public void setLazyLoad(boolean lazyLoad) {
        this.isLazyLoad = lazyLoad;
    }

    private ProgressDialog progressDialog;

    public void showLoading() {
        // The dialog is built only once and reused, so its message and non-cancellable setting are
        // fixed for the fragment's lifetime.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dissmissLoading() {
        // Before any call to showLoading this does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public abstract void loadData();

    public abstract void init(View view);

    /**
     * The default of null means no ad is shown; a subclass overrides this to return the container
     * for the native ad.
     */
    public FrameLayout getNativeView() {
        return null;
    }
}
