/*
 * Unit-tests VTSMap and its toolbar tools in a mock JSF context from the MyFaces test library,
 * with no server. setUp puts a fresh map with id m under the view root and records each action
 * event its listener receives. post fills the request parameters, decodes the map and then runs
 * the application phase, so that events queued during decode reach the listener before the next
 * post.
 */
package com.icesoft.faces.component.vtsmap;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.apache.myfaces.test.mock.MockResponseWriter;
import org.junit.Before;
import org.junit.Test;

/** Rules that the served page does not show: when a move event fires, the mode, a WMS without a name. */
public class VTSMapTest extends AbstractJsfTestCase {
    private VTSMap map;
    /**
     * One entry per event delivered to the listener, in order.
     */
    private final List events = new ArrayList();

    @Before
    public void setUp() throws Exception {
        super.setUp();
        map = new VTSMap();
        map.setId("m");
        // The map must sit under the view root, since the root holds the event queue that
        // processApplication broadcasts from.
        facesContext.getViewRoot().getChildren().add(map);
        map.addActionListener(new ActionListener() {
            public void processAction(ActionEvent event) {
                events.add(event);
            }
        });
    }

    private void post(String... fields) {
        Map parameters = new HashMap();
        for (int i = 0; i < fields.length; i += 2) {
            parameters.put(fields[i], fields[i + 1]);
        }
        externalContext.setRequestParameterMap(parameters);
        map.decode(facesContext);
        // Without this call the queued event would stay in the root's queue and the listener would
        // never run.
        facesContext.getViewRoot().processApplication(facesContext);
    }

    @Test
    public void moveEventCarriesOldAndNewViewOnceOnly() {
        // From 0, 0, 0 this moves to 10.5, -20, 3: one event. The repeat changes nothing, and the
        // zoom-only post keeps the latitude and longitude, since unposted fields keep the map's
        // values, so neither adds one; zoom 4 adds the second.
        post("m:latitude", "10.5", "m:longitude", "-20", "m:zoomLevel", "3");
        post("m:latitude", "10.5", "m:longitude", "-20", "m:zoomLevel", "3");
        post("m:zoomLevel", "3");
        assertEquals(1, events.size());
        post("m:zoomLevel", "4");
        assertEquals(2, events.size());

        VTSMoveEvent first = (VTSMoveEvent) events.get(0);
        assertEquals(0, first.getOldLatitude(), 0);
        assertEquals(10.5, first.getNewLatitude(), 0);
        assertEquals(0, first.getOldLongitude(), 0);
        assertEquals(-20, first.getNewLongitude(), 0);
        assertEquals(0, first.getOldZoomLevel());
        assertEquals(3, first.getNewZoomLevel());
        VTSMoveEvent second = (VTSMoveEvent) events.get(1);
        assertEquals(10.5, second.getOldLatitude(), 0);
        assertEquals(3, second.getOldZoomLevel());
        assertEquals(4, second.getNewZoomLevel());
    }

    @Test
    public void editToolsRenderNothingOutsideEditMode() throws Exception {
        VTSMapToolbar toolbar = new VTSMapToolbar();
        map.getChildren().add(toolbar);
        UIComponent[] tools = {new VTSMapToolbarEditAction(), new VTSMapToolbarEditActionSaveButton(),
                new VTSMapToolbarEditActionDeleteButton()};
        StringWriter out = new StringWriter();
        facesContext.setResponseWriter(new MockResponseWriter(out, null, "UTF-8"));
        // Any mode but edit; each tool is put under the toolbar before it encodes, as on a page,
        // and none may write anything.
        map.setMode("view");
        for (int i = 0; i < tools.length; i++) {
            toolbar.getChildren().add(tools[i]);
            tools[i].encodeBegin(facesContext);
        }
        assertEquals("", out.toString());
    }

    @Test
    public void wmsLayerWithoutNameGetsAnEmptyOne() {
        VTSMapLayer layer = new VTSMapLayer();
        layer.setType("WMS");
        // The value carries its own quotes because it is written into the call as given, while the
        // missing name comes out as an empty quoted string.
        layer.parameters.put("url", "'http://127.0.0.1/wms'");
        assertEquals("WMS('','http://127.0.0.1/wms');", layer.buildCall());
    }
}
