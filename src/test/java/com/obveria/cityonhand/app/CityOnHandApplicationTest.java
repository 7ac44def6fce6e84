package com.obveria.cityonhand.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obveria.cityonhand.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CityOnHandApplicationTest {

    @Test
    public void theStartOpensTheUserDataAndMakesTheMediaFolders() {
        CityOnHandApplication app = (CityOnHandApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CityOnHandApplication.getInstance());
        assertSame(app, BaseApplication.INSTANCE);

        CityOnHandApplication.UserPF.saveUid("88");
        assertEquals("88", app.getUserId_2());

        for (String folder : new String[]{CityOnHandApplication.DEFAULT_IMAGE_FOLDER,
                CityOnHandApplication.DEFAULT_VIDEO_FOLDER, CityOnHandApplication.DEFAULT_VOICE_FOLDER}) {
            assertTrue(folder, new File(folder).isDirectory());
            assertTrue(folder, folder.startsWith(CityOnHandApplication.DEFAULT_ROOT_DIR + "/"));
        }
    }
}
