/*
 * Renders a Delete button for a VTSMap while the grandparent map is in "edit" mode, and writes
 * nothing in any other mode. Clicking the button calls the client-side Ice.VTSMap.deleteFeatures
 * with the map's client id. The class has no decode step, so on the server it only renders.
 */
package com.icesoft.faces.component.vtsmap;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class VTSMapToolbarEditActionDeleteButton extends UIPanel{
    public static final String COMPONENT_TYPE ="com.icesoft.faces.VTSMapToolbarEditActionDeleteButton";

    /**
     *
     * @return default Component type
     */
    public String getComponentType() {
        return "com.icesoft.faces.VTSMapToolbarEditActionDeleteButton";
    }

    public VTSMapToolbarEditActionDeleteButton() {
        setRendererType(null);
    }




    public void encodeBegin(FacesContext context) throws IOException {
        setRendererType(null);
        // The grandparent must be a VTSMap; otherwise the cast below throws ClassCastException.
        UIComponent map = getParent().getParent();
        if (!"edit".equals(((VTSMap) map).getMode())) {
            return;
        }
        String mapClientId = map.getClientId(context);
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("input", this);
        // The id and name come from the map's client id, not this component's. As a result, two
        // delete buttons under one map would share an id.
        writer.writeAttribute("id", mapClientId + ":deleteButton", null);
        writer.writeAttribute("name", mapClientId + ":deleteButton", null);
        writer.writeAttribute("type", "button", null);
        writer.writeAttribute("value", "Delete", null);
        writer.writeAttribute("onclick",
                "Ice.VTSMap.deleteFeatures('" + mapClientId + "');", null);
        writer.endElement("input");
    }


}
