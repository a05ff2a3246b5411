/*
 * Writes an HTML reference page for Struts tag component classes during an apt run. process opens
 * one UTF-8 output file and writes a fixed head with table styles and a scroll script, then walks
 * the specified type declarations twice with two visitors sharing the same writer. The first pass
 * emits an anchor link per class carrying @StrutsTag, and the second emits a table of its
 * annotated setter attributes whose id equals the link target. Classes without @StrutsTag produce
 * nothing in either pass, and both visitors derive the tag name identically so links stay matched
 * to their tables.
 */
package com.pelronor.ta3.view.util;

import com.sun.mirror.apt.AnnotationProcessor;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.declaration.ClassDeclaration;
import com.sun.mirror.declaration.MethodDeclaration;
import com.sun.mirror.declaration.Modifier;
import com.sun.mirror.declaration.ParameterDeclaration;
import com.sun.mirror.declaration.TypeDeclaration;
import com.sun.mirror.type.ClassType;
import com.sun.mirror.util.SimpleDeclarationVisitor;
import com.sun.mirror.util.SimpleTypeVisitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collection;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * Created by TagDocFactory with the apt environment, which supplies both the output folder option
 * and the declarations to document.
 */
public class TagDocProcessor implements AnnotationProcessor {
	  private AnnotationProcessorEnvironment env;  
	    public TagDocProcessor(AnnotationProcessorEnvironment env) { 
	    	this.env = env;     
	    }   

	    public void process() { 
	        // The folder comes from the apt -s option, so "-s out" gives "out/ta3-tagdoc.html";
	        // without the option the file goes to the fixed path "f:\ta3-tagdoc.html".
	        String path=env.getOptions().get("-s");
	        if(path==null){
	        	path="f:\\";
	        	path=path + "ta3-tagdoc.html";
	        }else{
	        	path=path+"/ta3-tagdoc.html";
	        }
	        

	        // Held outside the try so the finally block can flush and close whatever was opened; a
	        // write failure becomes a RuntimeException that ends the apt run, while a failure on
	        // close is only printed.
	        OutputStreamWriter osw = null;
	        try {
	        	// Each run replaces any existing content of the file with a complete new HTML document.
	        	osw=new OutputStreamWriter(new FileOutputStream(new File(path)), "UTF-8");

	            osw.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\">");
	            osw.write("\n<html xmlns=\"http://www.w3.org/1999/xhtml\">");
	            osw.write("\n	<head>");
	            osw.write("\n		<meta charset=\"utf-8\"><title>人员管理</title>");
	            osw.write("\n		<style>");
	            osw.write("\n		 table{");
	            osw.write("\n border-top-width: 1px;");
	            osw.write("\n border-right-width: 0px;");
	            osw.write("\n border-bottom-width: 0px;");
	            osw.write("\n border-left-width: 1px;");
	            osw.write("\n border-top-style: solid;");
	            osw.write("\n border-right-style: solid;");
	            osw.write("\n border-bottom-style: solid;");
	            osw.write("\n border-left-style: solid;");
	            osw.write("\n border-top-color: #000000;");
	            osw.write("\n border-right-color: #000000;");
	            osw.write("\n border-bottom-color: #000000;");
	            osw.write("\n border-left-color: #000000;");
	            osw.write("\n}");
	            osw.write("\ntable th {");
	            osw.write("\n border-top-width: 0px;");
	            osw.write("\n border-right-width: 1px;");
	            osw.write("\n border-bottom-width: 1px;");
	            osw.write("\n border-left-width: 0px;");
	            osw.write("\n border-top-style: solid;");
	            osw.write("\n border-right-style: solid;");
	            osw.write("\n border-bottom-style: solid;");
	            osw.write("\n border-left-style: solid;");
	            osw.write("\n border-top-color: #000000;");
	            osw.write("\n border-right-color: #000000;");
	            osw.write("\n border-bottom-color: #000000;");
	            osw.write("\n border-left-color: #000000;");
	            osw.write("\n text-align: center;");
	            osw.write("\n font-size: 13px;");
	            osw.write("\n word-break:   break-all;");
	            osw.write("\n background:#CCCCCC;height:25px");
	            osw.write("\n}");
	            osw.write("\ntable td {padding:3px;");
	            osw.write("\n border-top-width: 0px;");
	            osw.write("\n border-right-width: 1px;");
	            osw.write("\n border-bottom-width: 1px;");
	            osw.write("\n border-left-width: 0px;");
	            osw.write("\n border-top-style: solid;");
	            osw.write("\n border-right-style: solid;");
	            osw.write("\n border-bottom-style: solid;");
	            osw.write("\n border-left-style: solid;");
	            osw.write("\n border-top-color: #000000;");
	            osw.write("\n border-right-color: #000000;");
	            osw.write("\n border-bottom-color: #000000;");
	            osw.write("\n border-left-color: #000000;");
	            osw.write("\n text-align: center;");
	            osw.write("\n font-size: 13px;");
	            osw.write("\n word-break:   break-all;height:22px");
	            osw.write("\n}");
	            osw.write("\n		</style>");
	            // The script moves the fixed-size index panel div#main down by the current scroll
	            // offset on every scroll, so the link list stays in view; it ORs the body and
	            // documentElement offsets so it works whichever one the browser updates.
	            osw.write("\n<script>");
	            osw.write("\nwindow.onscroll =function(){");
	            osw.write("\n	var top = document.body.scrollTop | document.documentElement.scrollTop;");
	            osw.write("\n		document.getElementById('main').style.top=top +'px';");
	            osw.write("\n}");
	            osw.write("\n</script>		");
	            osw.write("\n	</head>");
	            osw.write("\n	<body>");
	            osw.write("\n	<div id=\"main\" style=\"overflow:auto;width:180px;height:680px;margin:5px;padding:10px;border:1px solid #00000;background:#CCCCCC;position:absolute;top:0px;left:0px;\">");
	            // First pass: the index links go inside div#main, in the order apt returns the
	            // declarations.
	            for(TypeDeclaration decl : this.env.getSpecifiedTypeDeclarations()) {
	                decl.accept(new ClassVisitorName(osw));
	            }
	            osw.write("\n	</div>");
	            osw.write("</br></br></br></br>");
	            // Second pass over the same declarations writes the tables, which carry a 200px
	            // left margin so they sit beside the absolutely positioned index panel.
	            for(TypeDeclaration decl : this.env.getSpecifiedTypeDeclarations()) {
	                decl.accept(new ClassVisitor(osw));
	            }
	            osw.write("\n</body>\n</html>");
			} catch (IOException e) {
				throw new RuntimeException(e);
			}finally{
	        	if(osw!=null){
	        		try {
						osw.flush();
						osw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
	        	}
	        }
	    }


	    /**
	     * Captures a parameter's qualified type name; only visitClassType stores it, so for
	     * primitive, interface or array parameters getQualifiedName returns null.
	     */
	    private static class TypeVisitor extends SimpleTypeVisitor {
	        private String name = null;

	        public void visitClassType(ClassType type) {
	            name = type.getDeclaration().getQualifiedName();
	        }

	        public String getQualifiedName() {
	            return name;
	        }
	    }


	    private static class ClassVisitor extends SimpleDeclarationVisitor {

	        private OutputStreamWriter htmlWriter= null;

	        public ClassVisitor(OutputStreamWriter os){
	            super();
	            this.htmlWriter = os;
	        }

	        public void visitClassDeclaration(ClassDeclaration d) {

	            // @StrutsTag  
	            StrutsTag annotation = d.getAnnotation(StrutsTag.class);  
	            if (annotation == null ) {  
	                return;  
	            }  

	            String className = d.getSimpleName();

	            // build a legal tag name. first letter is lowercase, no package
	            String tagName = null;
	            // A non-blank annotation name wins; otherwise the simple class name is used with
	            // its first letter lowercased, so class TaUploadify becomes taUploadify. This
	            // value becomes the table id that the index links target.
	            if(annotation.name() != null && annotation.name().trim().length() > 0){
	                tagName = annotation.name();
	            }else{
	                tagName = className.substring(0, 1).toLowerCase() + className.substring(1);
	            }

	            String tagDesc = annotation.description() ;
	            String tagClass = annotation.tldTagClass() ;
	            boolean dyn_attr = annotation.allowDynamicAttributes();
	            String tldBodyContent = annotation.tldBodyContent();


	            try {
	            	htmlWriter.write("	&nbsp;&nbsp;&nbsp;<table id=\""+tagName+"\" style=\"margin-left:200px\" width=\"900px\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\">");
	            	htmlWriter.write("      <tr>");
	            	htmlWriter.write("        <td  colspan=\"4\" style=\"font-size:14px;font-weight:bold\">"+tagName+":("+tagDesc+")</td>");
	            	htmlWriter.write("");
	            	htmlWriter.write("      </tr>");
	            	htmlWriter.write("      <tr>");
	            	htmlWriter.write("        <th width=\"120px\" scope=\"col\">属性</th>");
	            	htmlWriter.write("        <th>注释</th>");
	            	htmlWriter.write("        <th width=\"80px\" scope=\"col\">是否必输</th>");
	            	htmlWriter.write("        <th width=\"80px\" scope=\"col\">jsp表达式</th>");
	            	htmlWriter.write("      </tr>");

	            // Climbs the class hierarchy one level per iteration, listing the setters declared
	            // directly on current before moving to its superclass.
	            ClassDeclaration current=d;
	            while(true){
	                String attrName="";
	                String attrType="";
	                String attrDesc="";
	                boolean attrRequired=false;
	                boolean attrRtexprvalue=false;
	                Collection<MethodDeclaration> methods=null;
	                methods= current.getMethods();

	                for(MethodDeclaration md : methods) { //每个方法级别
	                    // Only public methods with exactly one parameter are considered, so
	                    // getters and multi-argument methods are skipped.
	                    if( isPublicMethod(md.getModifiers()) && md.getParameters() != null
	                            && md.getParameters().size() == 1 ) { //是否是只有一个参数的public方法

	                        if( md.getSimpleName().startsWith("set") ) {
	                            // Derives the attribute name by dropping "set" and lowercasing the
	                            // next letter, so setButtonText gives buttonText; the annotation's
	                            // name, if non-blank, replaces it below.
	                            attrName = md.getSimpleName().substring(3, 4).toLowerCase() + md.getSimpleName().substring(4);

	                            ParameterDeclaration paramDecl = md.getParameters().iterator().next();
	                            TypeVisitor paramTypeVisitor = new TypeVisitor();
	                            paramDecl.getType().accept(paramTypeVisitor);

	                            attrType =  paramTypeVisitor.getQualifiedName();

	                            // @StrutsTagAttribute  
	                            StrutsTagAttribute attr_annotation = md.getAnnotation(StrutsTagAttribute.class);  
	                            // Setters without @StrutsTagAttribute produce no row. Each
	                            // annotated one sets all five row variables before writing, so
	                            // values never carry over from an earlier setter.
	                            if (attr_annotation != null ) { 
	                                attrDesc = attr_annotation.description() ; 
	                                attrRequired = attr_annotation.required() ;
	                                attrRtexprvalue = attr_annotation.rtexprvalue();

	                                if(attr_annotation.name() != null && attr_annotation.name().trim().length() > 0){
	                                    attrName = attr_annotation.name();
	                                }
	                                // DEFAULT_TYPE marks an annotation that left the type unset;
	                                // only an explicit type replaces the one taken from the
	                                // parameter.
	                                if( !"DEFAULT_TYPE".equals(attr_annotation.type()) ){
	                                    attrType = attr_annotation.type();
	                                }

	                                	htmlWriter.write("\n		<tr>");
	                                	htmlWriter.write("\n			<td style=\"text-align:left;padding-left:10px\">"+attrName+"</td>");
	                                	htmlWriter.write("\n			<td style=\"text-align:left;padding-left:10px\">"+attrDesc+"</td>");
	                                	// The last two cells show 是 (yes) when required or
	                                	// rtexprvalue is true, and a non-breaking space otherwise
	                                	// so the cell still renders its borders.
	                                	htmlWriter.write("\n			<td>"+((attrRequired)?"是":"&nbsp;")+"</td>");
	                                	htmlWriter.write("\n			<td>"+((attrRtexprvalue)?"是":"&nbsp;")+"</td>");
	                                	htmlWriter.write("\n		</tr>");
	                            }
	                        }

	                    }
	                }

	                //处理父类
	                current = current.getSuperclass().getDeclaration();
	                // The climb stops once the superclass reached is one of these four base
	                // classes, whose own setters are therefore never listed: for Tag extends Mid
	                // extends UIBean, rows come from Tag and Mid only. An annotated class must
	                // descend from one of them, since otherwise the climb reaches Object, which
	                // has no superclass.
	                if( current.getSimpleName().equals("AbstractInputElement") 
	                        || current.getSimpleName().equals("AbstractContainerElement") 
	                        || current.getSimpleName().equals("ClosingUIBean")  
	                        || current.getSimpleName().equals("UIBean")){
	                    break;
	                }else{
	                    continue;
	                }
	            }

	            	// Closes the table after the whole hierarchy is walked; an IOException
	            	// anywhere in the table is printed, and the remaining declarations are still
	            	// processed.
	            	htmlWriter.write("\n	</table>");
	            	htmlWriter.write("</br></br>");
	            } catch (IOException e) {
	            	e.printStackTrace();
	            }

	        }

	        /**
	         * Returns true as soon as PUBLIC appears among the modifiers; an empty modifier
	         * collection yields false.
	         */
	        private boolean isPublicMethod(Collection<Modifier> modifiers) {
	            for(Modifier mod : modifiers) {
	                if( mod == Modifier.PUBLIC ) return true;
	            }

	            return false;
	        }


	        /**
	         * Escapes angle brackets for HTML, so "a<b>" becomes "a&lt;b&gt;"; null gives an empty
	         * string.
	         */
	        private String filterDesc(String desc){
	            String ret = "";
	            if(desc != null){
	                ret  = desc.replace("<", "&lt;").replace(">", "&gt;");
	            }
	            return ret;
	        }

	    }
	    
	    
	    private static class ClassVisitorName extends SimpleDeclarationVisitor {

	        private OutputStreamWriter htmlWriter= null;

	        public ClassVisitorName(OutputStreamWriter os){
	            super();
	            this.htmlWriter = os;
	        }

	        public void visitClassDeclaration(ClassDeclaration d) {

	            // @StrutsTag  
	            StrutsTag annotation = d.getAnnotation(StrutsTag.class);  
	            if (annotation == null ) {  
	                return;  
	            }  

	            String className = d.getSimpleName();

	            // build a legal tag name. first letter is lowercase, no package
	            String tagName = null;
	            if(annotation.name() != null && annotation.name().trim().length() > 0){
	                tagName = annotation.name();
	            }else{
	                tagName = className.substring(0, 1).toLowerCase() + className.substring(1);
	            }
	            try {
	            	// A write failure is printed rather than thrown, so a broken link still leaves
	            	// the rest of the page to be written.
	            	htmlWriter.write("\n<a href=\"#"+tagName+"\">"+tagName+"</a></br></br>");
	            } catch (IOException e1) {
	            	e1.printStackTrace();
	            }
	        }

	    }

}
