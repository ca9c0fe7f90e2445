/*
 * Base fragment that inflates the layout from getLayoutId, passes the view to init, and calls
 * loadData once the host activity is created, unless lazyLoad was set first. findView looks up
 * views inside that root.
 */
package com.zy.bj.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseLazyFragment1 extends Fragment {
    public Context context;
    public View rootView;
    //是否需要懒加载
    public boolean lazyLoad;
    // 当前是否对用户可见
    public boolean visibleToUser;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With lazyLoad set, nothing in this class calls loadData.
        if (!lazyLoad) {//不需要懒加载时直接加载数据
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so layout parameters on the layout's root element
        // are not applied.
        rootView = inflater.inflate(getLayoutId(), null);
        this.context = getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        this.visibleToUser = visibleToUser;
    }

    //开启懒加载
    public void setLazyLoad(boolean lazyLoad) {
        this.lazyLoad = lazyLoad;
    }


    public View findView(int resId) {
        // Only valid after onCreateView has set rootView.
        return rootView.findViewById(resId);
    }

    public abstract int getLayoutId();

    public abstract void loadData();

    public abstract void init(View view);


}
