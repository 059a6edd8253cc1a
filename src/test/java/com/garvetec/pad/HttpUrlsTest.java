/*
 * Checks HttpUrls.getFileUrl on null, empty, and absolute http and https inputs, which come back
 * unchanged, and on relative paths, which are joined under the base URL's upload directory.
 */
package com.garvetec.pad;

import com.garvetec.pad.http.HttpUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** HttpUrls.getFileUrl: server file paths become upload URLs; empty and absolute ones stay. */
@RunWith(RobolectricTestRunner.class)
public class HttpUrlsTest {

    @Test
    public void fileUrls() {
        String upload = HttpUrls.getBaseUrl() + "/upload/img/a.png";
        assertNull(HttpUrls.getFileUrl(null));
        assertEquals("", HttpUrls.getFileUrl(""));
        assertEquals("http://cdn.example/a.png", HttpUrls.getFileUrl("http://cdn.example/a.png"));
        assertEquals("https://cdn.example/a.png", HttpUrls.getFileUrl("https://cdn.example/a.png"));
        assertEquals(upload, HttpUrls.getFileUrl("img/a.png"));
        // A leading slash is not doubled, so both forms map to the same upload URL.
        assertEquals(upload, HttpUrls.getFileUrl("/img/a.png"));
    }
}
