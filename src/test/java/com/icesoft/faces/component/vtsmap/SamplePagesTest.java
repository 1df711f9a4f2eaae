/*
 * Posts the person form and the charts form through AppClient, each test in its own session, and
 * checks the bridge's update responses: the success page's values for the person form, and the
 * charts that a reset redraws.
 */
package com.icesoft.faces.component.vtsmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The two sample pages, person form (ViewBean) and charts (TestBean), as the app serves them. */
public class SamplePagesTest {

    @Test
    public void personFormSubmitsToSuccessPage() throws Exception {
        AppClient client = new AppClient();
        String page = client.get("person.iface");
        assertTrue(page.contains("<option selected=\"selected\" value=\"\">-- Selecta --</option>"));

        String success = client.post("person", "person:submit", "Submit", "person:firstName", "Ada",
                "person:lastName", "Lovelace", "person:phoneNumberType", "home");
        // The bridge wraps the new page in a CDATA section, so the title is matched as wrapped.
        assertTrue(success.contains("<![CDATA[Success]]>"));
        assertTrue(success.contains("id=\"firstName\">Ada<"));
        assertTrue(success.contains("id=\"lastName\">Lovelace<"));
        assertTrue(success.contains("id=\"phoneNumberType\">home<"));
    }

    @Test
    public void chartsRedrawOnlyAfterTheResetButton() throws Exception {
        AppClient client = new AppClient();
        String page = client.get("charts.iface");
        // Splitting gives one piece more than there are matches, hence the minus one: three chart
        // images.
        assertEquals(3, page.split("<img src=\"/block/resource/").length - 1);

        String reset = client.post("charts", "charts:reset", "Reset charts");
        for (String chart : new String[]{"intervalChart", "registerChart", "demandChart"}) {
            assertTrue(chart, reset.contains("<update address=\"charts:" + chart + "\""));
        }
        // each reset flag is handed out once
        assertFalse(client.post("charts").contains("Chart\""));
    }
}
