/*
 * Self-rendering toolbar component that writes three images: a zoom-out button, a zoom-in button
 * and a separator. Each button's onclick calls the client-side Ice.VTSMap script with the client
 * id of the component two levels up, so it must sit under a parent that itself has a parent. All
 * three images use one spacer image as source and differ only by CSS class, title and handler.
 */
package com.icesoft.faces.component.vtsmap;

import com.icesoft.faces.renderkit.dom_html_basic.DomBasicRenderer;

import java.io.IOException;

import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class VTSMapToolbarZoomButtons extends UIPanel {
    public static final String COMPONENT_TYPE = "com.icesoft.faces.VTSMapToolbarZoomButtons";

    public String getComponentType() {
        return COMPONENT_TYPE;
    }

    /**
     * A null renderer type makes JSF call this component's own encode methods instead of looking
     * up a renderer.
     */
    public VTSMapToolbarZoomButtons() {
        setRendererType(null);
    }

    public void encodeBegin(FacesContext context) throws IOException {
        // Reset again because the tag sets its non-null renderer type after construction; without
        // this, the inherited encodeChildren and encodeEnd would look for that renderer.
        this.setRendererType(null);
        ResponseWriter responseWriter = context.getResponseWriter();
        responseWriter.startElement("img", this);
        responseWriter.writeAttribute("onclick", "Ice.VTSMap.zoomOut('" + this.getParent().getParent().getClientId(context) + "')", null);
        responseWriter.writeAttribute("title", "zoomOut", null);
        responseWriter.writeAttribute("src", DomBasicRenderer.getResourceURL(context, "/xmlhttp/css/xp/css-images/spacer.gif"), null);
        responseWriter.writeAttribute("class", "iceVtsMapTlbrBtn iceVtsMapTlbrZmOut", null);
        responseWriter.endElement("img");
        responseWriter.startElement("img", this);
        responseWriter.writeAttribute("onclick", "Ice.VTSMap.zoomIn('" + this.getParent().getParent().getClientId(context) + "')", null);
        responseWriter.writeAttribute("title", "zoomIn", null);
        responseWriter.writeAttribute("src", DomBasicRenderer.getResourceURL(context, "/xmlhttp/css/xp/css-images/spacer.gif"), null);
        responseWriter.writeAttribute("class", "iceVtsMapTlbrBtn iceVtsMapTlbrZmIn", null);
        responseWriter.endElement("img");
        responseWriter.startElement("img", this);
        responseWriter.writeAttribute("src", DomBasicRenderer.getResourceURL(context, "/xmlhttp/css/xp/css-images/spacer.gif"), null);
        responseWriter.writeAttribute("class", "iceVtsMapTlbrSep", null);
        responseWriter.endElement("img");
    }
}
