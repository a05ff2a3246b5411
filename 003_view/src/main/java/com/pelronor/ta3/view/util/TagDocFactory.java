package com.pelronor.ta3.view.util;

import com.sun.mirror.apt.AnnotationProcessor;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.apt.AnnotationProcessorFactory;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;
import com.sun.tools.apt.Main;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * apt factory that hands classes carrying the Struts tag annotations to TagDocProcessor.
 */
public class TagDocFactory implements AnnotationProcessorFactory {

	// Struts tag annotations handled by TagDocProcessor
	private static final Collection<String> supportedAnnotations = 
		Collections.unmodifiableCollection(Arrays.asList("org.apache.struts2.views.annotations.StrutsTag"
				,"org.apache.struts2.views.annotations.StrutsTagAttribute"));

	// No supported options     
	public Collection<String> supportedOptions() {
		return Collections.emptySet();  
	}     
	public Collection<String> supportedAnnotationTypes() {     
		return supportedAnnotations;  
	}   
	public AnnotationProcessor getProcessorFor( 
			Set<AnnotationTypeDeclaration> atds,     
			AnnotationProcessorEnvironment env) {   
		return new TagDocProcessor(env);        
	}     

	/**
	 * Runs apt over a single source file with this factory, outside of any build.
	 */
	public static void main(String[] args) throws InstantiationException ,IllegalAccessException {       
		String [] strs=new String[]{"F:/project/ta3.2/ta/04.Implement/01.Core/javacode/ta3tag/com/pelronor/ta3/view/components/TaForm.java"};
		Main.process(new TagDocFactory(), strs); 

	}

}
