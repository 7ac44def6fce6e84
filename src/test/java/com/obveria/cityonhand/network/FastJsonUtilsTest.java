package com.obveria.cityonhand.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.obveria.cityonhand.entity.ChatListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FastJsonUtilsTest {

    @Test
    public void theUrlMapReplyDecodesFromBase64IntoTheApiMap() {
        String json = "{\"code\":\"200\",\"obj\":{\"api\":{\"android_sj\":\"action/ac_base/升级\"}}}";
        String reply = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));

        // As MainActivity reads it.
        String str = Base64Util.decryptBASE64(reply);
        assertEquals("200", FastJsonUtils.getStr(str, "code"));
        String api = FastJsonUtils.getStr(FastJsonUtils.getStr(str, "obj"), "api");
        Map<?, ?> map = (Map<?, ?>) JSON.parse(api);
        assertEquals("action/ac_base/升级", map.get("android_sj"));
    }

    @Test
    public void missingKeysAndTextThatIsNoJsonGiveEmptyValues() {
        assertEquals("", FastJsonUtils.getStr("{\"code\":\"200\"}", "sessionId"));
        assertEquals("", FastJsonUtils.getStr("late", "code"));
        assertTrue(FastJsonUtils.getObjectsList("", ChatListBean.class).isEmpty());
        assertTrue(FastJsonUtils.getObjectsList("{\"not\":\"a list\"}", ChatListBean.class).isEmpty());
    }
}
