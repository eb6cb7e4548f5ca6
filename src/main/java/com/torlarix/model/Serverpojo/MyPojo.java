/*
 * Top-level server payload that pairs one Value with a token string. Both start null and are set
 * only through their setters.
 */
package com.torlarix.model.Serverpojo;

public class MyPojo {

    private Value Value;

    private String Token;

    public Value getValue ()
    {
        return Value;
    }

    public void setValue (Value Value)
    {
        this.Value = Value;
    }

    public String getToken ()
    {
        return Token;
    }

    public void setToken (String Token)
    {
        this.Token = Token;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Value = "+Value+", Token = "+Token+"]";
    }
}
