/*
 * JSP tag handler that creates the save-button component through UIComponentTag and sets no
 * attributes of its own. Exceptions from the superclass tag methods reach the JSP container as
 * JspException, with any non-JspException wrapped. The static Class arrays are filled once, during
 * class initialisation, through loadClass.
 */
package com.icesoft.faces.component.vtsmap;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class VTSMapToolbarEditActionSaveButtonTag extends UIComponentTag{

    private static Class objectClass;
    private static Class uiComponentClass;
    private static Class facesContextClass;
    private static Class actionEventClass;
    private static Class valueChangeEventClass;

    private static Class[] actionArgs = new Class[0];
    /**
     * A class is loaded only when its field is still null, and the field keeps the result. Because
     * of that, the later arrays could reuse a class already loaded here.
     */
    private static Class[] actionListenerArgs = {
        actionEventClass == null ?
	actionEventClass = loadClass("javax.faces.event.ActionEvent") :
	actionEventClass};
    private static Class[] validatorArgs = {
	facesContextClass == null ?
	facesContextClass = loadClass("javax.faces.context.FacesContext") :
	facesContextClass,
	uiComponentClass == null ?
	uiComponentClass = loadClass("javax.faces.component.UIComponent") :
	uiComponentClass,
	objectClass == null ?
	objectClass = loadClass("java.lang.Object") :
	objectClass};
    private static Class[] valueChangeListenerArgs = {
        valueChangeEventClass == null ?
	valueChangeEventClass = loadClass("javax.faces.event.ValueChangeEvent") :
	valueChangeEventClass};

    /**
     * Return the type of component
     *
     * @return component type
     */
    public String getComponentType(){
	// Taken from VTSMapToolbarEditActionSaveButton.COMPONENT_TYPE, so the tag and the component
	// cannot drift apart.
	return VTSMapToolbarEditActionSaveButton.COMPONENT_TYPE;
    }//end getComponentType

    /**
     *
     * @return The Renderer Type for this Tag.
     */
    public String getRendererType(){
	// VTSMapToolbarEditActionSaveButton resets its renderer type to null when it encodes, so the
	// component draws itself whatever name this returns.
	return "com.icesoft.faces.VTSMapToolbarEditActionSaveButtonRenderer";
    }

    public void release(){
	super.release();
    }

    protected void setProperties(UIComponent component){
	try{
	    super.setProperties(component);
        }
	catch(Exception e){
	    e.printStackTrace();
	    throw new RuntimeException(e);
	}
	//No custom attributes to set
    }

    public int doStartTag() throws JspException {
	int rc = 0;
	try{
	    rc = super.doStartTag();
        }
	catch(JspException e){
	    throw e;
	}
	catch(Throwable t){
	    throw new JspException(t);
	}
	return rc;
    }

    public int doEndTag() throws JspException {
	int rc = 0;
	try{
	    rc = super.doEndTag();
        }
	catch(JspException e){
	    throw e;
	}
	catch(Throwable t){
	    throw new JspException(t);
	}
	return rc;
    }

    /**
     * Utility method to load a class
     *
     * @param className - the name of the class to load
     * @return the loaded class
     */
    static private Class loadClass(String className) {
	try{
	    return Class.forName(className);
	}
	catch(ClassNotFoundException e){
	    NoClassDefFoundError error = new NoClassDefFoundError();
	    error.initCause(e);
	    throw error;
	}
    }

}
