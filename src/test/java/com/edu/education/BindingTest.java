/*
 * Inflates two layouts through DataBindingUtil and checks the generated binding classes. Included
 * layouts appear as nested bindings with their own fields, and the root view maps back to the same
 * binding object.
 */
package com.edu.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void layoutsInflateIntoTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // With a null parent and attachToParent false, the layout is inflated only to build the
        // binding.
        FragmentCourseBinding course = DataBindingUtil.inflate(inflater, R.layout.fragment_course, null, false);
        assertNotNull(course.titleBar.tvTitle);
        assertNotNull(course.includedRecycler.recyclerView);
        assertNotNull(course.includedRecycler.layoutEmpty);
        assertNotNull(course.radioGroup);
        LoginBinding login = DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false);
        assertNotNull(login.loginButton);
        // getBinding on the root returns the instance that inflate created, not a new one.
        assertEquals(login, DataBindingUtil.getBinding(login.getRoot()));
    }
}
