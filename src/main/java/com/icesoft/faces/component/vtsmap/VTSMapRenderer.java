package com.icesoft.faces.component.vtsmap;

import com.icesoft.faces.renderkit.dom_html_basic.BaseRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders the VTSMap JSF component as an outer div holding the map div.
 */

public class VTSMapRenderer extends BaseRenderer
{    
    public boolean getRendersChildren()
    {
        return true;
    }
	
	// render the map ( the div's only)
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException
	{		
		// Opens the outer div with the client id and leaves it open until encodeEnd closes it.
		String clientId = component.getClientId(context);

        ResponseWriter writer = context.getResponseWriter();		
		writer.startElement("div", component);		
		writer.writeAttribute("id", clientId, null);
		
		// The component must be a VTSMap, or the cast throws ClassCastException.
		String styleClass = ((VTSMap)component).getStyleClass();
		
		writer.writeAttribute("class", styleClass, null);
        writer.writeAttribute("onmouseout","Ice.VTSMap.activeMap = null", null);
		// Hovering marks this map active by client id, and mouse-out clears it.
		StringBuffer call = new StringBuffer("Ice.VTSMap.activeMap = '");
		call.append(clientId); 
		call.append("'");
		
		writer.writeAttribute("onmouseover", call.toString(), null);		
	}
		
	private void renderMap(ResponseWriter writer, UIComponent component, String clientId) throws IOException
	{
		writer.startElement("div", component);
        writer.writeAttribute("class", "map", null);
        // The inner id is the client id plus ":map:div", for example "f:m1" gives "f:m1:map:div".
        writer.writeAttribute("id", new StringBuffer(clientId).append(":map:div").toString(), null);
        writer.endElement("div");
	}
	
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException
	{
		ResponseWriter writer = context.getResponseWriter();
		// The map div is written last, after anything rendered between encodeBegin and encodeEnd,
		// and the outer div is closed after it. The map's state travels in hidden fields before it.
		VTSMap map = (VTSMap)component;
		String clientId = component.getClientId(context);
		VTSMapUtils.addHiddenField(writer, component, clientId, ":latitude", String.valueOf(map.getLatitude()));
		VTSMapUtils.addHiddenField(writer, component, clientId, ":longitude", String.valueOf(map.getLongitude()));
		VTSMapUtils.addHiddenField(writer, component, clientId, ":zoomLevel", String.valueOf(map.getZoomLevel()));
		VTSMapUtils.addHiddenField(writer, component, clientId, ":features", map.getFeatures());
		renderMap(writer, component, clientId);		
        writer.endElement("div");
	}
	
}
