/*
 * Symbol for a class method: its return type, its parameter list, and the stack layout and
 * assembly alias built as parameters are added. Parameters must be added in declaration order,
 * after ClassSym.addMethod has set the alias base, because each addParameter assigns the next
 * frame slot above ebp and appends its type name to the alias. compareTo resolves overloads by
 * name and parameter types, and getFullName gives a second, underscore-joined form of the
 * signature.
 */
package org.sr.idlc.compiler.sym;

import java.util.List;
import java.util.Vector;

import org.sr.idlc.compiler.symtab.Symbol;

public class MethodSym extends ClassFieldSym
{
    /**
     * Offset from ebp of the next parameter; starting at 8 skips the saved ebp and return address
     * of a standard ebp frame.
     */
    public int                      parametersize = 8;
    public int                      localvarsize = 4;
    public Vector<ParameterSym>     params;
    
    
    public MethodSym(String name)
    {
        super(Symbol.CLASSMETHOD);
        this.name = name;
        this.params = new Vector<ParameterSym>();
    }
    
    
    public MethodSym(String name, TypedSym type)
    {
        super(Symbol.CLASSMETHOD);
        this.name = name;
        this.params = new Vector<ParameterSym>();

        if (array == true) {
            this.size = 4;
        } else {
            this.size = type.size;
        }
        this.typesym = type;
        this.array = false;
    }
        
    
    /**
     * An array return value takes 4 bytes; any other return type takes the size of its type
     * symbol.
     */
    public MethodSym(String name, TypedSym type, boolean array)
    {
        super(Symbol.CLASSMETHOD);
        this.name = name;
        this.params = new Vector<ParameterSym>();
        
        if (array == true) {
            this.size = 4;
        } else {
            this.size = type.size;
        }
        this.typesym = type;
        this.array = array;
    }
    
    
    public void addParameter(ParameterSym param)
    {
        this.params.add(param);
        // For example, a first int parameter gets "dword ptr [ebp+8]" and moves parametersize to
        // 12.
        param.alias = TypedSym.sizeToScope(param.size) + "ptr [ebp+" + parametersize + "]";

        // One-byte parameters still take a 4-byte slot, so a byte followed by an int sits at ebp+8
        // and ebp+12.
        if (param.size != 1) {
            parametersize += param.size;
        } else {
            parametersize += 4;
        }
        //produce the name@types of the overloaded method..
        if (name.compareTo("main") == 0)
            return;
        
        // The '%' keeps array and plain overloads apart: in class A, f(int[]) ends as
        // "_A@f@@int%@" and f(int) as "_A@f@@int@".
        if (param.array == true) {
            alias += param.typesym.name + "%@";
        } else {
            alias += param.typesym.name + "@";
        }
    }
    
    
    /**
     * compares the name and parameters of the method with the given name
     * and parameter list
     * 
     * @return true if name, parameter count, array flags and parameter types match
     */
    public boolean compareTo(String name, Vector<TypedSym> ps) throws Exception
    {
        if (name.compareTo(this.name) != 0)
            return false;
        
        if (this.params.size() != ps.size())
            return false;

        if (org.sr.idlc.compiler.Compiler.logging == true)
            System.out.println(" recognize " + name);
        
        for (int i = 0; i < this.params.size(); i++) {
            TypedSym psym1 = this.params.get(i);
            TypedSym psym2 = ps.get(i);
            
            if (org.sr.idlc.compiler.Compiler.logging == true)
                System.out.println("  comparing " + psym1.typesym.type + "(" + Boolean.toString(psym1.array) + ") - " + psym2.typesym.type + "(" + Boolean.toString(psym2.array) + ")");

            // Array-ness must match exactly; types are then compared through the stored
            // parameter's type symbol, so for a class parameter an argument of the null type also
            // matches.
            if (psym1.array != psym2.array)
                return false;
            
            if (psym1.typesym.compareTo(psym2.typesym) == false)
                return false;
        }
        return true;
    }


    public List<ParameterSym> getParameters() 
    {
        return params;
    }
    

    /**
     * Builds name, two underscores, then each parameter type name followed by one, e.g. f(int,
     * string) gives "f__int_string_"; the '&' in the string and unicode type names is dropped.
     */
    public String getFullName()
    {
        String fullName = name + "__";
        for (int i = 0; i < params.size(); i++) {
            TypedSym parameter = params.get(i);

            String paramTypeName = parameter.getTypeSymbol().getName();
            if(paramTypeName == "string&") {
                paramTypeName = "string";
            } else if (paramTypeName == "unicode&") {
                paramTypeName = "unicode";
            }

            fullName = fullName + paramTypeName + "_";
        }
        return fullName;
    }
    

    public boolean isConstructor()
    {
        return type == Symbol.CLASSCONSTRUCTOR;
    }
}
