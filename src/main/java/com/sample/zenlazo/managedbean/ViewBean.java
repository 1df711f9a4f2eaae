/*
 * Holds a person's name and phone number type for a form, with the phone type options built as
 * select items; submit returns a fixed outcome.
 */
package com.sample.zenlazo.managedbean;

import java.util.ArrayList;

import javax.faces.model.SelectItem;

public class ViewBean {
	
private String _firstName;

private String _lastName;

/**
 * Defaults to "", matching the value of the first, placeholder option.
 */
private String _phoneNumberType = "";

private ArrayList _phoneNumberTypeSelectItems;


public String getFirstName()
{
    return _firstName;
}

public void setFirstName(String firstName)
{
    _firstName = firstName;
}

public String getLastName()
{
    return _lastName;
}

public void setLastName(String lastName)
{
    _lastName = lastName;
}

public String getPhoneNumberType()
{
    return _phoneNumberType;
}

public void setPhoneNumberType(String phoneNumberType)
{
    _phoneNumberType = phoneNumberType;
}

public ArrayList getPhoneNumberTypeSelectItems()
{
    // Built on first call, then the same list is returned each time.
    if (_phoneNumberTypeSelectItems == null)
    {
        _phoneNumberTypeSelectItems = new ArrayList();
        _phoneNumberTypeSelectItems.add(new SelectItem("","-- Selecta --"));
        _phoneNumberTypeSelectItems.add(new SelectItem("work","Work Phone"));
        _phoneNumberTypeSelectItems.add(new SelectItem("home","Home Phone"));
        _phoneNumberTypeSelectItems.add(new SelectItem("mobile","Mobile Phone"));
    }
    return _phoneNumberTypeSelectItems;
}

public String submit()
{
    // Same outcome on every call; no field is checked.
    return "Success";
}

protected void clearModel()
{
    // Phone type becomes null here, not its initial "".
    _firstName = null;
    _lastName = null;
    _phoneNumberType = null;
}
}
