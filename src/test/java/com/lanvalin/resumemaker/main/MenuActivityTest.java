/*
 * Starts the app the way the launcher does and checks what the menu offers. It taps each of the
 * six entries and compares the intent it queues with the expected profile screen. It then binds
 * each of the ten list rows in turn to read its title, waits for the first preview image to load,
 * and opens row 3 to check that it starts Template3.
 */
package com.lanvalin.resumemaker.main;

import static com.lanvalin.resumemaker.UserFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.resumemaker.R;
import com.lanvalin.resumemaker.UserFlow;
import com.lanvalin.resumemaker.profile.EducationActivity;
import com.lanvalin.resumemaker.profile.ExperienceActivity;
import com.lanvalin.resumemaker.profile.HobyActivity;
import com.lanvalin.resumemaker.profile.LanguageActivity;
import com.lanvalin.resumemaker.profile.PersonalActivity;
import com.lanvalin.resumemaker.profile.SkillActivity;
import com.lanvalin.resumemaker.template.Template3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starting the app: the README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void startsTheSixScreensAndListsTheTenTemplates() throws Exception {
        MenuActivity menu = UserFlow.start();

        int[] entries = {R.id.imgPersonal, R.id.imgEducation, R.id.imgExperience, R.id.imgHoverSkill,
                R.id.imgLang, R.id.imgHoby};
        Class<?>[] screens = {PersonalActivity.class, EducationActivity.class, ExperienceActivity.class,
                SkillActivity.class, LanguageActivity.class, HobyActivity.class};
        // Entries and screens are parallel arrays. Each tap is checked at once because
        // getNextStartedActivity removes the intent it returns from the queue.
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        RecyclerView recData = menu.findViewById(R.id.recData);
        assertEquals(10, recData.getAdapter().getItemCount());
        for (int n = 1; n <= 10; n++) {
            // RecyclerView binds only the rows near the visible area, so it scrolls and runs the
            // main looper to get a view holder for row n.
            recData.scrollToPosition(n - 1);
            UserFlow.idle(Duration.ofMillis(100));
            View row = recData.findViewHolderForAdapterPosition(n - 1).itemView;
            // Titles are the template string plus a space and the 1-based row number, e.g. row 3
            // shows that string followed by " 3".
            assertEquals(menu.getString(R.string.template) + " " + n, text(row, R.id.txtTitle));
        }
        // Row 0's holder must be bound again after scrolling to the last row.
        recData.scrollToPosition(0);
        UserFlow.idle(Duration.ofMillis(100));
        ImageView preview = recData.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgTemplate);
        // showsImage polls up to 200 times at 20 ms, giving Picasso about four seconds.
        assertTrue(UserFlow.showsImage(preview));

        assertEquals(Template3.class, UserFlow.openTemplate(menu, 3).getClass());
    }
}
