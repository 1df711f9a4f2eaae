/*
 * Writes the toolbar's opening div, with the component's client id and the VTSMapToolbar's style
 * class, in encodeBegin and closes it in encodeEnd, so that whatever the toolbar's children render
 * between the two calls lands inside it.
 */
package com.icesoft.faces.component.vtsmap;

import com.icesoft.faces.renderkit.dom_html_basic.BaseRenderer;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Renders the VTSMapToolbar as a div with the toolbar's style class around its buttons.
 */
public class VTSMapToolbarRenderer extends BaseRenderer
{
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException
	{
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("div", component);
		writer.writeAttribute("id", component.getClientId(context), null);
		// The cast requires the component to be a VTSMapToolbar; any other component throws
		// ClassCastException here.
		writer.writeAttribute("class", ((VTSMapToolbar)component).getStyleClass(), null);
	}

	public void encodeEnd(FacesContext context, UIComponent component) throws IOException
	{
		context.getResponseWriter().endElement("div");
	}
}
