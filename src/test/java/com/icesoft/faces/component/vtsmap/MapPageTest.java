/*
 * Checks the markup that the app serves for the example map page, fetched once without a browser
 * and shared as a static string by the tests that only read it. Tests that post make their own
 * AppClient, so that their session is their own; each loads the page first to get the session and
 * view ids, then inspects the bridge's update response. The expected strings follow the writer's
 * exact output, attribute order and &#39; escaping included, so a change in rendering breaks them.
 */
package com.icesoft.faces.component.vtsmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The example map page as the app serves it: the map, its layer, control and toolbar. */
public class MapPageTest {
    private static String page;

    @BeforeClass
    public static void load() throws Exception {
        page = new AppClient().get("map.iface");
    }

    @Test
    public void mapRendersOuterAndMapDivs() {
        assertTrue(page.contains("<div class=\"iceVtsMap\" id=\"f:m\" onmouseout=\"Ice.VTSMap.activeMap = null\""
                + " onmouseover=\"Ice.VTSMap.activeMap = &#39;f:m&#39;\">"));
        assertTrue(page.contains("<div class=\"map\" id=\"f:m:map:div\"></div></div>"));
    }

    @Test
    public void layerWritesItsCallAndIsAddedOnFirstRenderOnly() throws Exception {
        // The layer's constructor call is carried, escaped, in a hidden input, while the add call
        // is written as script.
        assertTrue(page.contains("id=\"f:grid:layer\" name=\"f:grid:layer\" type=\"hidden\" value=\"WMS(&#39;Grid&#39;,"
                + "&#39;http://127.0.0.1:8081/cgi-bin/wms&#39;,{layers : &#39;grid&#39;},{maxResolution : &#39;auto&#39;});\""));
        assertTrue(page.contains("Ice.VTSMap.addLayer('f:m', 'f:grid');"));

        AppClient client = new AppClient();
        client.get("map.iface");
        // A post makes a later render of the same view, and that render must contain no
        // Ice.VTSMap.add call.
        String updates = client.post("f", "f:grid:layer", "WMS();", "f:panZoom:control", "PanZoom();");
        assertFalse(updates.contains("Ice.VTSMap.add"));
    }

    @Test
    public void controlWritesItsCall() {
        assertTrue(page.contains("id=\"f:panZoom:control\" name=\"f:panZoom:control\" type=\"hidden\""
                + " value=\"PanZoom({zoomWorldIcon : true});\""));
        assertTrue(page.contains("Ice.VTSMap.addControl('f:m', 'f:panZoom');"));
    }

    @Test
    public void toolbarHoldsPanAndZoomButtons() {
        // (?s) lets .*? span lines, and the lazy match stops at the first closing div; find
        // returns null if the toolbar is missing, which fails the loop with NullPointerException.
        String toolbar = AppClient.find(page, "(?s)(<div class=\"iceVtsMapTlbr\" id=\"f:tools\">.*?</div>)");
        String[] calls = {"goWest", "goEast", "goNorth", "goSouth", "zoomOut", "zoomIn"};
        for (int i = 0; i < calls.length; i++) {
            // The call name is the failure message, so a failed check names the missing button.
            assertTrue(calls[i], toolbar.contains("onclick=\"Ice.VTSMap." + calls[i] + "(&#39;f:m&#39;)\""));
        }
    }

    @Test
    public void editToolsShowInEditMode() {
        // Each option's value is tool:label; Pan Map uses the navigate tool as Navigate does.
        assertTrue(page.contains("onchange=\"Ice.VTSMap.toggleEditAction(&#39;f:m&#39;, this)\">"
                + "<option value=\"navigate:Navigate\">Navigate</option>\n<option value=\"select:Select Feature\">"
                + "Select Feature</option>\n<option value=\"drag:Drag Feature\">Drag Feature</option>\n"
                + "<option value=\"navigate:Pan Map\">Pan Map</option></select>"));
        assertTrue(page.contains("onclick=\"Ice.VTSMap.saveFeatures(&#39;f:m&#39;);\" type=\"button\" value=\"Save\""));
        assertTrue(page.contains("onclick=\"Ice.VTSMap.deleteFeatures(&#39;f:m&#39;);\" type=\"button\" value=\"Delete\""));
    }

    @Test
    public void postedEditActionComesBackSelected() throws Exception {
        AppClient client = new AppClient();
        client.get("map.iface");
        String updates = client.post("f", "f:edit:editAction", "drag:Drag Feature");
        // The posted option is rendered back as selected, so the select keeps the chosen action
        // across updates.
        assertTrue(updates.contains("<option selected=\"true\" value=\"drag:Drag Feature\">"));
    }

    @Test
    public void postedFeaturesReachTheBean() throws Exception {
        AppClient client = new AppClient();
        // The bean's first features hold a polygon, whose JSON quotes appear escaped as &quot; in
        // the page.
        assertTrue(client.get("map.iface").contains("&quot;Polygon&quot;"));
        String features = "{\"type\":\"FeatureCollection\",\"features\":[]}";
        client.post("f", "f:m:features", features);
        // a new view of the page reads them back from the session's bean
        assertEquals(features, AppClient.find(client.get("map.iface"), "id=\"f:m:features\"[^>]*value=\"([^\"]*)\"")
                .replace("&quot;", "\""));
    }
}
