package org.sr.idlc.compiler.sym;

public class ParameterSym extends TypedSym
{
    public ParameterSym(String name) 
    { 
        super(9);
        this.name = name;
    }
    
    
    public ParameterSym(String name, TypedSym type, boolean array)
    {
        super(9);
        this.name = name;
        this.typesym = type;
        this.array = array;
        if (array == true) {
            this.size = 4;
        } else {
            this.size = type.size;
        }
    }

     
}
