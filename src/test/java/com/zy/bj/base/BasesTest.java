/*
 * Exercises the shared base classes through small subclasses that append to the static calls list.
 * These are BasicBaseActivity (binding, init order, brightness, the double-tap guard, the
 * countdown and the loading dialog), the binding-based and layout-based lazy fragments inside a
 * ViewPager, and BaseDataBindingAdapter in a RecyclerView. Each test clears calls before it drives
 * the lifecycle and then compares the whole recorded sequence, so the order of callbacks is part
 * of what is checked.
 */
package com.zy.bj.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zy.bj.R;
import com.zy.bj.adapter.FragAdapter;
import com.zy.bj.databinding.LayoutPage1Binding;
import com.zy.bj.databinding.NavigationHeaderBinding;
import com.zy.bj.view.CenterLoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BasesTest {
    /**
     * Static so the static nested classes can reach it; it outlives each test, which is why tests
     * clear it first.
     */
    static final List<String> calls = new ArrayList<>();

    public static class Screen extends BasicBaseActivity<NavigationHeaderBinding> {
        @Override
        public void initData() {
            // Records whether the binding's root already has a parent, that is, whether the
            // content view was set before initData ran.
            calls.add("initData " + (viewBinding.getRoot().getParent() != null));
        }

        @Override
        public void setListener() {
            calls.add("setListener");
        }
    }

    public static class BoundPage extends BaseLazyFragment<NavigationHeaderBinding> {
        @Override
        public void init(View view) {
            // Records true only if the view handed to init is the binding's own root.
            calls.add("init " + (view == viewBinding.getRoot()));
        }

        @Override
        public void loadData() {
            calls.add("load");
        }
    }

    public static class LayoutPage extends BaseLazyFragment1 {
        @Override
        public int getLayoutId() {
            // This layout only needs to contain an R.id.tv2 view for findView to return.
            return R.layout.center_dialog_delete;
        }

        @Override
        public void init(View view) {
            // findView must resolve ids inside the fragment's own inflated layout while init runs.
            calls.add("init1 " + (findView(R.id.tv2) instanceof TextView));
        }

        @Override
        public void loadData() {
            calls.add("load1");
        }
    }

    private static void idle(long ms) {
        // Runs main-looper tasks that fall due within ms of fake time; idle(0) runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void pagerShowsBothFragmentBasesWhichInflateInitAndLoad() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        calls.clear();
        LayoutPage lazy = new LayoutPage();
        // The third page is lazy, so it gets init but no loadData while off screen, and the
        // expected list ends with a third "init1 true" and no third "load1".
        lazy.setLazyLoad(true);
        List<Fragment> pages = Arrays.asList(new BoundPage(), new LayoutPage(), lazy);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        // A limit of 2 keeps all three pages created together while position 0 is shown.
        pager.setOffscreenPageLimit(2);
        activity.setContentView(pager);
        pager.setAdapter(new FragAdapter(activity.getSupportFragmentManager(), pages));
        idle(0);
        // Both bases call init before loadData, and the pages are created in adapter order.
        assertEquals(Arrays.asList("init true", "load", "init1 true", "load1", "init1 true"), calls);
        for (Fragment page : pages) {
            // Each fragment's view must be attached directly to the pager.
            assertSame(pager, page.getView().getParent());
        }
    }

    @Test
    public void dataBindingRowsAreBoundThroughTheirBinding() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // Two columns keep both items laid out together as children 0 and 1.
        list.setLayoutManager(new GridLayoutManager(activity, 2));   // rows fill the height
        list.setAdapter(new BaseDataBindingAdapter<String, LayoutPage1Binding>(R.layout.layout_page1) {
            {
                // The data is set in the instance initializer, before the adapter is attached to
                // the list.
                setNewData(Arrays.asList("a", "b"));
            }

            @Override
            public void convertItem(LayoutPage1Binding binding, String item, int position) {
                // Writes the item followed by its position, so "a0" and "b1" prove that both the
                // item and the index reached the binding.
                binding.rvList.setContentDescription(item + position);
            }
        });
        activity.setContentView(list, new FrameLayout.LayoutParams(300, 600));
        idle(0);
        assertEquals("a0", list.getChildAt(0).findViewById(R.id.rvList).getContentDescription());
        assertEquals("b1", list.getChildAt(1).findViewById(R.id.rvList).getContentDescription());
    }

    @Test
    public void screenHelpers() throws InterruptedException {
        calls.clear();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // setup must call initData after the content view is attached, and only then setListener.
        assertEquals(Arrays.asList("initData true", "setListener"), calls);

        // Brightness moves by one step whatever the delta, and stays within 0.01..1.
        float start = screen.getWindow().getAttributes().screenBrightness;
        screen.adjustBrightness(3);
        assertEquals(start + 0.05f, screen.getWindow().getAttributes().screenBrightness, 1e-4);
        // Twenty-five steps of 0.05 overshoot any starting value, so the result must be capped at
        // 1.
        for (int i = 0; i < 25; i++) screen.adjustBrightness(1);
        assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 1e-4);
        // Twenty-five steps down from 1 would pass zero, so the floor of 0.01 must hold.
        for (int i = 0; i < 25; i++) screen.adjustBrightness(-0.2f);
        assertEquals(0.01f, screen.getWindow().getAttributes().screenBrightness, 1e-4);

        // A second tap within 600 ms blanks the id; another view or a later tap brings it back.
        View a = new View(screen), b = new View(screen);
        a.setId(R.id.tv1);
        b.setId(R.id.tv2);
        screen.onClick(a);
        screen.onClick(a);
        assertEquals(0, a.getId());
        screen.onClick(b);
        assertEquals(R.id.tv1, a.getId());
        screen.onClick(b);
        assertEquals(0, b.getId());
        Thread.sleep(650);   // the guard reads the wall clock
        screen.onClick(b);
        assertEquals(R.id.tv2, b.getId());

        List<Long> ticks = new ArrayList<>();
        // The method reference collects each remaining-time value that the countdown reports.
        screen.setOnTimeDownLitener(ticks::add);
        screen.startCountDown(3000);
        idle(3500);
        // A 3000 ms countdown reports at the start and then each second down to 0, four ticks in
        // all; 3500 ms of looper time covers the last one.
        assertEquals(Arrays.asList(3000L, 2000L, 1000L, 0L), ticks);

        screen.showLoading();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CenterLoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // getLatestDialog still returns the same CenterLoadingDialog, so this checks that
        // dissmissLoading hid the dialog that showLoading opened.
        screen.dissmissLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
