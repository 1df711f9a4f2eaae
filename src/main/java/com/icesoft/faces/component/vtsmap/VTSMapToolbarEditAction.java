/*
 * Renders a drop-down of edit actions for a VTSMap and reads the user's choice back on the next
 * request, but only while the grandparent map is in "edit" mode. decode stores the submitted
 * option value in selectedAction, and encodeBegin later uses that value to mark the matching
 * option as selected. The request key read in decode and the name written in encodeBegin both end
 * in ":editAction", so the two must change together. Each option value is built as "value:label",
 * and the selection check compares that whole string.
 */
package com.icesoft.faces.component.vtsmap;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIPanel;
import javax.faces.component.UIParameter;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class VTSMapToolbarEditAction extends UIPanel{
    public static final String COMPONENET_TYPE = "com.icesoft.faces.VTSMapToolbarEditAction";

    /**
     *
     * @return default Component type
     */
    public String getComponentType() {
        return COMPONENET_TYPE;
    }

    public VTSMapToolbarEditAction() {
        // With no renderer type, the framework calls this component's own decode and encodeBegin
        // instead of looking up a separate renderer.
        setRendererType(null);
    }

    /**
     * Holds the last submitted option value, such as "drag:Drag Feature". While it is null, no
     * option is marked as selected.
     */
    private String selectedAction = null;

    public void decode(FacesContext context) {
        Map requestParameterMap = context.getExternalContext().getRequestParameterMap();
        String clientId = getClientId(context);
        // If the request does not carry the field, for example because the select was not rendered
        // outside edit mode, the earlier selection is kept.
        if (requestParameterMap.containsKey(clientId + ":editAction")) {
            setSelectedAction(String.valueOf(requestParameterMap.get(clientId + ":editAction")));
        }
    }
    public void encodeBegin(FacesContext context) throws IOException {
        setRendererType(null);
        // Expects this component to sit directly under a child of a VTSMap. Any other grandparent
        // throws ClassCastException here.
        VTSMap map = (VTSMap) getParent().getParent();
        if (!"edit".equals(map.getMode())) {
            return;
        }
        ResponseWriter writer = context.getResponseWriter();
        writer.startElement("select", this);
        writer.writeAttribute("id", getClientId(context) + ":editAction", null);
        writer.writeAttribute("name", getClientId(context) + ":editAction", null);
        // The script receives the map's client id, not this component's, so the client side acts
        // on the whole map.
        writer.writeAttribute("onchange", "Ice.VTSMap.toggleEditAction('" + map.getClientId(context) + "', this)", null);
        renderOptions(context, writer);
        writer.endElement("select");
    }

    private void renderOptions(FacesContext context, ResponseWriter writer) throws IOException {
        // Three fixed options always come first. The UIParameter children are added after them, in
        // child order.
        renderOption(writer, "Navigate", "navigate");
        renderOption(writer, "Select Feature", "select");
        renderOption(writer, "Drag Feature", "drag");
        UIComponent child;
        UIParameter param;
        for(Iterator it = getChildren().iterator(); it.hasNext();) {
          child = (UIComponent) it.next();
          // Children that are not UIParameter are skipped and produce no output.
          if (!(child instanceof UIParameter)) {
            continue;
          }
          param = (UIParameter) child;
          // The parameter's name becomes the visible label and its value the option value. A null
          // value produces "null:" followed by the label.
          renderOption(writer, param.getName(), param.getValue());
        }

    }

    private void renderOption(ResponseWriter writer, String label, Object value) throws IOException {
        writer.startElement("option", this);
        // For example, value "select" with label "Select Feature" is written as "select:Select
        // Feature". This is the string that decode will later receive.
        writer.writeAttribute("value", value + ":" + label, null);
        if ((value + ":" + label).equals(getSelectedAction())) {
            writer.writeAttribute("selected", "true", null);
        }
        writer.write(label);
        writer.endElement("option");
    }

  public String getSelectedAction() {
    return selectedAction;
  }

  public void setSelectedAction(String selectedAction) {
    this.selectedAction = selectedAction;
  }
}
