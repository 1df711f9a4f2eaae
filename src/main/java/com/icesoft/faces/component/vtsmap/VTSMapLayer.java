package com.icesoft.faces.component.vtsmap;

import com.icesoft.faces.context.effects.JavascriptContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.component.UIPanel;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;

/**
 * Map layer that encodes itself. encodeBegin passes parameters to VTSMapUtils.loadParams, then
 * writes the layer call and, on first render, registers with the parent map.
 */
public class VTSMapLayer extends UIPanel 
{
	public static final String COMPONENET_TYPE = "com.icesoft.faces.VTSMapLayer";

	// Type of layer - example Yahoo, WMS
	protected String type;
		
	/**
	 * Keys read by buildCall are name, url, params and options.
	 */
	protected Map parameters = new HashMap();
	
	// constructor
	public VTSMapLayer() 
	{
		setRendererType(null);       
	}			

	public String getComponentType() 
	{		
		return(COMPONENET_TYPE);
    }		

	public boolean getRendersChildren() 
	{
		return(true);
    }
	
	public void encodeBegin(FacesContext context) throws IOException
	{
		// Reset on every encode, so a renderer type set by the tag is never used for this
		// component.
		setRendererType(null);    	
		VTSMapUtils.loadParams(this, parameters);
		add(context);    	
	}
	
	// build the Generated Code
	protected String buildCall()
	{
		// WMS arguments go in the order name, url, params, options. Only the argument directly
		// before a present one is checked, and '' is written in its place if it is absent. Name
		// and url are appended as stored, while params and options go through getParams.
		StringBuffer buf = new StringBuffer();
						
		buf.append(getType());// return Type First
		buf.append("(");
		
		// now generate the attributes for different components based on what is supported on 
		// VTS Map API
		if(getType().equals("WMS"))
		{
			// check if param Name exist
			if(parameters.containsKey("name"))
			{
				buf.append(parameters.get("name"));
			}
			
			if(parameters.containsKey("url"))
			{
				// check if name exist else add '' for it
				if(!parameters.containsKey("name"))
					buf.append("''");
									
				buf.append(",");
				buf.append(parameters.get("url"));
			}
			
			if(parameters.containsKey("params"))
			{
				// check if url exist else add '' for it
				if(!parameters.containsKey("url"))				
					buf.append(",''");
									
				buf.append(",");
				buf.append(VTSMapUtils.getParams((Map)parameters.get("params")));
			}
			
			if(parameters.containsKey("options"))
			{
				// check params exist else add '' for it
				if(!parameters.containsKey("params"))				
					buf.append(",''");

				buf.append(",");
				buf.append(VTSMapUtils.getParams((Map)parameters.get("options")));
			}
		}
        else if(getType().equals("Image"))
		{}
		
		buf.append(");");
		return(buf.toString());
	}
	
	// Field Accessor & Mutator Starts
	public String getType() 
	{
        // Resolution order: the local field, then the "type" value binding, then "Yahoo". A
        // binding that evaluates to null makes this return null.
        if (type != null)
		{
            return type;
        }
        ValueBinding vb = getValueBinding("type");
        return vb != null ? (String) vb.getValue(getFacesContext()) : "Yahoo";
    }

    public void setType(String type)
	{
        this.type = type;
    }
	
	// Field Accessor & Mutator Ends

	
	protected void add(FacesContext context) throws IOException
	{
		// the addLayer call is only generated the first time
		ResponseWriter writer = context.getResponseWriter();				
		VTSMapUtils.addHiddenField(writer, this, getClientId(context), ":layer", buildCall());
		
		Map map = context.getExternalContext().getRequestParameterMap();
		
		// The hidden field clientId + ":layer" in the request marks an earlier render, so addLayer
		// is sent only when it is absent.
		if(!map.containsKey(new StringBuffer(getClientId(context)).append(":layer").toString()))		
		{
			StringBuffer call =  new StringBuffer("Ice.VTSMap.addLayer('");
			call.append(getParent().getClientId(context));
			call.append("', '");
			call.append(getClientId(context));
			call.append("');");
		
			JavascriptContext.addJavascriptCall(context, call.toString());
		}	
	}
}
