/*
 * Checks the generated view bindings. DataBindingUtil.bind must map an inflated layout's root tag
 * to the matching Impl, return the same binding when called again, and refuse a root whose tag
 * belongs to another layout. A reflection pass then inflates every activity binding and checks
 * each public view field against findViewById on the root.
 */
package com.zy.bj.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.zy.bj.DataBinderMapperImpl;
import com.zy.bj.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {
    /**
     * Inflating through a context wrapped in AppTheme lets layouts that resolve theme attributes
     * inflate without an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void bindMapsATaggedRootToItsImplAndRejectsAWrongTag() {
        View root = inflater.inflate(R.layout.activity_url, null, false);
        ViewDataBinding binding = DataBindingUtil.bind(root);
        assertTrue(binding instanceof ActivityUrlBindingImpl);
        assertSame(root.findViewById(R.id.etTitle), ((ActivityUrlBinding) binding).etTitle);
        // A second bind on the same root returns the binding already attached rather than building
        // a new one.
        assertSame(binding, DataBindingUtil.bind(root));

        View other = inflater.inflate(R.layout.activity_web, null, false);
        try {
            ActivityZhBinding.bind(other);
            fail();
        } catch (IllegalArgumentException e) {
            // The message names the layout the binding expects and the tag found on the root.
            assertEquals("The tag for activity_zh is invalid. Received: layout/activity_web_0", e.getMessage());
        }
        // The mapper returns null when the layout id asked for does not match the view it is
        // given.
        assertNull(new DataBinderMapperImpl().getDataBinder(null, other, R.layout.item_qd));
    }

    /** Each screen's binding, made as BasicBaseActivity makes it, holds all the views it names. */
    @Test
    public void everyScreenBindingHoldsItsViews() throws Exception {
        Class<?>[] screens = {ActivityBankBinding.class, ActivityBjBinding.class, ActivityCollBinding.class,
                ActivityFkBinding.class, ActivityHhBinding.class, ActivityHomeBinding.class, ActivityQdBinding.class,
                ActivityRlBinding.class, ActivitySettBinding.class, ActivitySplashBinding.class,
                ActivityUrlBinding.class, ActivityWebBinding.class, ActivityZhBinding.class};
        for (Class<?> screen : screens) {
            // The static inflate(LayoutInflater) is called as BasicBaseActivity calls it; the null
            // receiver works because the method is static.
            ViewBinding binding = (ViewBinding) screen.getDeclaredMethod("inflate", LayoutInflater.class)
                    .invoke(null, inflater);
            View root = binding.getRoot();
            for (Field field : screen.getFields()) {
                // Only instance fields of a View type are checked; static fields and fields of
                // other types are skipped.
                if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    View view = (View) field.get(binding);
                    assertNotNull(screen.getSimpleName() + "." + field.getName(), view);
                    // Looking the id up again from the root must find the same object, so a field
                    // bound to a view outside the tree, or to an id that appears earlier in the
                    // tree, fails.
                    assertSame(field.getName(), view, root.findViewById(view.getId()));
                }
            }
        }
        // BankActivity reaches the card preview (the included item_home4) by id.
        View bank = ActivityBankBinding.inflate(inflater).getRoot();
        for (int id : new int[] {R.id.tvNum, R.id.tvName, R.id.tvBankKhh, R.id.tvBankType, R.id.tvUserName, R.id.rL}) {
            assertNotNull(bank.findViewById(id));
        }
        // The splash progress bar must be inflated with a maximum of 100.
        assertEquals(100, ActivitySplashBinding.inflate(inflater).progressLine.getMax());
    }
}
