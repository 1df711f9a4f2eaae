package com.icesoft.faces.component.vtsmap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.context.FacesContext;

/**
 * This class handles the <b>VTSMapParams</b>: it collects the name/value
 * pairs of its UIParameter children.
 */

public class VTSMapParams extends UIParameter {
	public static final String COMPONENET_TYPE = "com.icesoft.faces.VTSMapParams";

	// contains all the parameter ( name + Value pair)
	Map parameters = new HashMap();

	// Constructor
	public VTSMapParams() 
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
		setRendererType(null);

		System.out.println("--->>> " + getChildren().size());

		// Nothing here clears parameters, so entries from earlier encodes stay unless a child with
		// the same name overwrites them.
		collectParameters();
	}

	// collect the parameters of the children
	private void collectParameters() 
	{
		// code to get all the children

		for (Iterator i = getChildren().iterator(); i.hasNext();) 
		{
			// Only UIParameter children count. A later child with the same name replaces an
			// earlier one.
			UIComponent comp = (UIComponent) i.next();

			if (comp instanceof UIParameter)
			{
				// HashMap accepts a null name or value, so unnamed parameters share the null key.
				parameters.put(((UIParameter) comp).getName(), ((UIParameter) comp).getValue());

				System.out.println(" ParamterChildren = " + comp.getChildren().size());
			}
		}
		System.out.println(parameters.get("url2"));
	}
}
