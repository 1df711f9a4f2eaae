/*
 * Represents a map control nested under a map component. The encodeBegin inherited from
 * VTSMapLayer fills the parameters map and then calls the add overridden here. That add writes the
 * control's JavaScript constructor call into a hidden field suffixed ':control'. When the request
 * did not post that field, it also queues an Ice.VTSMap.addControl call that links the parent's
 * client id to this control's id.
 */
package com.icesoft.faces.component.vtsmap;

import com.icesoft.faces.context.effects.JavascriptContext;

import java.io.IOException;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class VTSMapControl extends VTSMapLayer {
	public static final String COMP_TYPE = "com.icesoft.faces.VTSMapControl";	
	
	public VTSMapControl()
	{
		setRendererType(null);
	}

	public String getComponentType() 
	{		
		return(COMP_TYPE);
	}	

	/**
	 * Produces text such as PanZoom(...); where a PanZoom has an options map,
	 * VTSMapUtils.getParams builds the arguments, and every other type, Image included, yields
	 * Type(); with no arguments.
	 */
	protected String buildCall()
	{
		StringBuffer buf = new StringBuffer();
						
		buf.append(getType());
		buf.append("(");
		
		// getType falls back to Yahoo when neither a type field nor a binding is set, and that
		// value takes neither branch.
		if(getType().equals("PanZoom"))
		{
			if(parameters.containsKey("options"))
				buf.append(VTSMapUtils.getParams((Map)parameters.get("options")));
		}
        else if(getType().equals("Image"))
		{}
		
		buf.append(");");
		return(buf.toString());
	}
	
	protected void add(FacesContext context) throws IOException
	{
		// the addControl call is only generated the first time
		ResponseWriter writer = context.getResponseWriter();				
		VTSMapUtils.addHiddenField(writer, this, getClientId(context), ":control", buildCall());
		
		Map map = context.getExternalContext().getRequestParameterMap();
		
		// The key is the client id plus ':control', the same name as the hidden field written
		// above, so a postback that carries the field queues no new JavaScript.
		if(!map.containsKey(new StringBuffer(getClientId(context)).append(":control").toString()))		
		{
			StringBuffer call =  new StringBuffer("Ice.VTSMap.addControl('");
			call.append(getParent().getClientId(context));
			call.append("', '");
			call.append(getClientId(context));
			call.append("');");
		
			JavascriptContext.addJavascriptCall(context, call.toString());
		}	
	}
}
