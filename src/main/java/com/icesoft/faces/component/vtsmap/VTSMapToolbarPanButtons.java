/*
 * Writes four pan buttons as img elements, in the order west, east, north and south, then a
 * separator image. Each button calls the matching Ice.VTSMap.go script function with the client id
 * of this component's grandparent. Unlike the edit-action components, it does not check the map's
 * mode and does not cast the grandparent. So the buttons render in every mode and under any
 * grandparent component. Every image uses the same spacer.gif source. Apart from the click handler
 * and title, they differ only in their CSS classes.
 */
package com.icesoft.faces.component.vtsmap;

import com.icesoft.faces.renderkit.dom_html_basic.DomBasicRenderer;

import java.io.IOException;

import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class VTSMapToolbarPanButtons extends UIPanel {
    public static final String COMPONENET_TYPE = "com.icesoft.faces.VTSMapToolbarPanButtons";

    /**
     *
     * @return default Component type
     */
    public String getComponentType() {
        return COMPONENET_TYPE;
    }

    public VTSMapToolbarPanButtons() {
        // With no renderer type, encodeBegin below does all the rendering.
        setRendererType(null);
    }

    public void encodeBegin(FacesContext context) throws IOException {
        setRendererType(null);
        ResponseWriter writer = context.getResponseWriter();
        // A "type" attribute is written on the img as it is for an input, but the click is carried
        // by onclick.
        writer.startElement("img", this);
        writer.writeAttribute("type", "button", null);
        writer.writeAttribute("onclick",
                "Ice.VTSMap.goWest('" + getParent().getParent().getClientId(context) + "')", null);
        writer.writeAttribute("title", "west", null);
        // The path is resolved through DomBasicRenderer.getResourceURL rather than written as is.
        writer.writeAttribute("src",
                (DomBasicRenderer.getResourceURL(context, "/xmlhttp/css/xp/css-images/spacer.gif")), null);
        writer.writeAttribute("class",
                "iceVtsMapTlbrBtn iceVtsMapTlbrPanWst", null);
        writer.endElement("img");

        writer.startElement("img", this);
        writer.writeAttribute("type", "button", null);
        // Same markup as the west button. Only the script function, title and direction class
        // change.
        writer.writeAttribute("onclick",
                "Ice.VTSMap.goEast('" + getParent().getParent().getClientId(context) + "')", null);
        writer.writeAttribute("title", "east", null);
        writer.writeAttribute("src",
                (DomBasicRenderer.getResourceURL(context, "/xmlhttp/css/xp/css-images/spacer.gif")), null);
        writer.writeAttribute("class",
                "iceVtsMapTlbrBtn iceVtsMapTlbrPanEst", null);
        writer.endElement("img");

        writer.startElement("img", this);
        writer.writeAttribute("type", "button", null);
        writer.writeAttribute("onclick",
                "Ice.VTSMap.goNorth('" + getParent().getParent().getClientId(context) + "')", null);
        writer.writeAttribute("title", "north", null);
        writer.writeAttribute("src",
                (DomBasicRenderer.getResourceURL(context, "/xmlhttp/css/xp/css-images/spacer.gif")), null);
        writer.writeAttribute("class",
                "iceVtsMapTlbrBtn iceVtsMapTlbrPanNth", null);
        writer.endElement("img");

        writer.startElement("img", this);
        writer.writeAttribute("type", "button", null);
        writer.writeAttribute("onclick",
                "Ice.VTSMap.goSouth('" + getParent().getParent().getClientId(context) + "')", null);
        writer.writeAttribute("title", "south", null);
        writer.writeAttribute("src",
                (DomBasicRenderer.getResourceURL(context, "/xmlhttp/css/xp/css-images/spacer.gif")), null);
        writer.writeAttribute("class",
                "iceVtsMapTlbrBtn iceVtsMapTlbrPanSth", null);
        writer.endElement("img");

        // The separator has no onclick or title and uses its own class, so it closes the group
        // without acting as a button.
        writer.startElement("img", this);
        writer.writeAttribute("src",
                (DomBasicRenderer.getResourceURL(context, "/xmlhttp/css/xp/css-images/spacer.gif")), null);
        writer.writeAttribute("class", "iceVtsMapTlbrSep", null);
        writer.endElement("img");
    }

}
