/*
 * JSP tag handler that creates a VTSMapControl component and passes it the tag's type attribute.
 * An expression is passed as a value binding and a literal as a plain attribute. setType stores
 * the attribute, setProperties copies it across after the base properties, and release clears it
 * so a reused handler does not carry it into its next tag. doStartTag and doEndTag defer to the
 * base class, rethrow a JspException unchanged and wrap any other Throwable in a new JspException.
 */
package com.icesoft.faces.component.vtsmap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

/**
 * <p>VTSMapControl Component Tag Handler Class.</p>
 */

public class VTSMapControlTag extends UIComponentTag 
{
    // Type of control, e.g. PanZoom
    private String type = null;    

    /**
     * <p>Return the component type associated with this tag.</p>
     */
    public String getComponentType() 
	{
		return VTSMapControl.COMP_TYPE;
    }


    /**
     * <p>Return the renderer type associated with this tag.</p>
     */
    public String getRendererType() 
	{
        // The base tag applies this renderer type to the component, but the encodeBegin that
        // VTSMapControl inherits resets it to null and encodes the component itself.
        return("com.icesoft.faces.VTSMapControlRenderer");
    }


    /**
     * <p>Release any allocated resources.</p>
     */
    public void release() 
	{
        super.release();
        this.type = null;
    }

    /**
     * Any failure, including one from the base call, is printed and rethrown unchecked, so a bad
     * type expression stops the page from rendering.
     */
    protected void setProperties(UIComponent _component)
    {
        try
        {
			super.setProperties(_component);
			
			// Without a type attribute the component keeps no type, and its getType then returns
			// Yahoo.
			if(this.type != null)
			{
				// An expression such as #{bean.kind} becomes a binding that getType reads on each
				// call, since the component's field stays null.
				if (isValueReference(this.type))
				{
					ValueBinding _vb = getFacesContext().getApplication().createValueBinding(this.type);
					_component.setValueBinding("type", _vb);
				}
				else
				{
					// A literal such as PanZoom goes into the attribute map, which hands it to the
					// component's setType property setter, so getType returns it before it checks
					// any binding.
					_component.getAttributes().put("type", this.type);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
    }	
    
    public void setType(String type)
	{
        this.type = type;
    }
	    
    /**
     * <p>VTSMapControl Tag override doStartTag </p>
     */
    public int doStartTag() throws JspException {
        int rc = 0;
        try {
            
            //Call the superclass method first
            rc = super.doStartTag();
            
        } catch (JspException e) {
            // Rethrown as is so the container sees the original JspException and not a wrapped
            // one.
            throw e;
        } catch (Throwable t) {
            throw new JspException(t);
        }
        return rc;
    }
        
    
    /**
     * <p>VTSMapControl Tag override doEndTag.</p>
     */
    public int doEndTag() throws JspException 
	{
        int rc = 0;
        try {

            //Call the super method first
            rc = super.doEndTag();

        } 
		catch (JspException e) 
		{
            throw e;
        } 
		catch (Throwable t) 
		{
            throw new JspException(t);
        }
        return rc;
    }
	
	private static Class actionArgs[] = new Class[0];
	private static Class actionListenerArgs[] = {ActionEvent.class};
	private static Class validatorArgs[] = {
		FacesContext.class, UIComponent.class, Object.class
	};
	private static Class valueChangeListenerArgs[] = {ValueChangeEvent.class};
}
