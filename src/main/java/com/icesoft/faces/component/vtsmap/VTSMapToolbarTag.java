package com.icesoft.faces.component.vtsmap;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

/**
 * JSF tag for the toolbar component. It returns fixed component and renderer types and otherwise
 * defers to UIComponentTag.
 */
public class VTSMapToolbarTag extends UIComponentTag {
    private static Class[] actionArgs = new Class[0];
    private static Class[] actionListenerArgs;
    private static Class[] validatorArgs;
    private static Class[] valueChangeListenerArgs;
    static Class actionEventClass;
    static Class facesContextClass;
    static Class uiComponentClass;
    static Class objectClass;
    static Class valueChangeEventClass;

    public String getComponentType() {
        return "com.icesoft.faces.VTSMapToolbar";
    }

    public String getRendererType() {
        return "com.icesoft.faces.VTSMapToolbarRenderer";
    }

    public void release() {
        super.release();
    }

    /**
     * The exception is printed and rethrown unchecked because setProperties declares no checked
     * exceptions.
     */
    protected void setProperties(UIComponent _component) {
        try {
            super.setProperties(_component);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * JspException is rethrown as is, and every other Throwable is wrapped, so the tag's contract
     * stays limited to JspException.
     */
    public int doStartTag() throws JspException {
        int rc = 0;
        try {
            rc = super.doStartTag();
        } catch (JspException e) {
            throw e;
        } catch (Throwable t) {
            throw new JspException(t);
        }
        return rc;
    }

    public int doEndTag() throws JspException {
        int rc = 0;
        try {
            rc = super.doEndTag();
        } catch (JspException e) {
            throw e;
        } catch (Throwable t) {
            throw new JspException(t);
        }
        return rc;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, keeping it as the cause. A missing
     * JSF class then makes this tag class fail to initialize.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    static {
        // The null checks skip a lookup only when a field is already set. On class initialization
        // they are all null, so each class is loaded once.
        actionListenerArgs = new Class[]{actionEventClass == null ? actionEventClass = loadClass("javax.faces.event.ActionEvent") : actionEventClass};
        validatorArgs = new Class[]{facesContextClass == null ? facesContextClass = loadClass("javax.faces.context.FacesContext") : facesContextClass, uiComponentClass == null ? uiComponentClass = loadClass("javax.faces.component.UIComponent") : uiComponentClass, objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass};
        valueChangeListenerArgs = new Class[]{valueChangeEventClass == null ? valueChangeEventClass = loadClass("javax.faces.event.ValueChangeEvent") : valueChangeEventClass};
    }
}
