/*
 * Stand-in for the JDK 6 apt tool (com.sun.tools.apt.Main of the JDK's tools.jar), which no registry serves.
 * It parses the given sources with javax.tools on the running JVM's class path and runs an apt
 * (com.sun.mirror) processor over the types they declare. Its declarations and types answer only the
 * calls that TagDocProcessor makes; any other member throws UnsupportedOperationException.
 */
package com.sun.tools.apt;

import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.apt.AnnotationProcessorFactory;
import com.sun.mirror.declaration.AnnotationTypeDeclaration;
import com.sun.mirror.declaration.ClassDeclaration;
import com.sun.mirror.declaration.MethodDeclaration;
import com.sun.mirror.declaration.Modifier;
import com.sun.mirror.declaration.ParameterDeclaration;
import com.sun.mirror.declaration.TypeDeclaration;
import com.sun.mirror.type.ClassType;
import com.sun.mirror.util.DeclarationVisitor;
import com.sun.mirror.util.TypeVisitor;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.util.ElementFilter;
import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

public class Main {

	/**
	 * Runs the factory's processor over the sources named in args. Options: "-s DIR" (read back under
	 * the key "-s") and "-Akey=value" (under "-Akey"); every other argument is a source file.
	 * Returns 0 when the sources parsed without error, else 1.
	 */
	public static int process(final AnnotationProcessorFactory factory, String[] args) {
		final Map<String, String> options = new HashMap<String, String>();
		List<File> sources = new ArrayList<File>();
		// Unlike apt, which also takes options such as -d, -classpath and -factory, this loop
		// treats every argument other than "-s" and "-A..." as a source file.
		for (int i = 0; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			if ("-s".equals(args[i])) {
				options.put(args[i], args[++i]);
			} else if (args[i].startsWith("-A")) {
				options.put(eq < 0 ? args[i] : args[i].substring(0, eq), eq < 0 ? null : args[i].substring(eq + 1));
			} else {
				sources.add(new File(args[i]));
			}
		}
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		StandardJavaFileManager files = compiler.getStandardFileManager(null, null, StandardCharsets.UTF_8);
		// Because of "-proc:only", the sources are only parsed and processed and no class files
		// are written, whereas apt compiles them after processing unless -nocompile is given.
		JavaCompiler.CompilationTask task = compiler.getTask(null, files, null,
				Arrays.asList("-proc:only", "-classpath", System.getProperty("java.class.path")), null,
				files.getJavaFileObjectsFromFiles(sources));
		task.setProcessors(Collections.singleton(new AbstractProcessor() {
			public Set<String> getSupportedAnnotationTypes() {
				return Collections.singleton("*");
			}

			public SourceVersion getSupportedSourceVersion() {
				return SourceVersion.latestSupported();
			}

			public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
				if (!round.processingOver()) {
					final List<Object> types = mirrors(round.getRootElements());
					AnnotationProcessorEnvironment env = (AnnotationProcessorEnvironment) Proxy.newProxyInstance(
							Main.class.getClassLoader(), new Class<?>[] { AnnotationProcessorEnvironment.class },
							(proxy, m, a) -> {
								if (m.getName().equals("getOptions")) return options;
								if (m.getName().equals("getSpecifiedTypeDeclarations")) return types;
								throw new UnsupportedOperationException(m.getName());
							});
					// An empty set of annotation types is passed here, where apt passes the
					// annotation types it found in the sources.
					factory.getProcessorFor(Collections.<AnnotationTypeDeclaration> emptySet(), env).process();
				}
				return false;
			}
		}));
		return task.call() ? 0 : 1;
	}

	private static List<Object> mirrors(Collection<? extends Element> elements) {
		List<Object> list = new ArrayList<Object>();
		for (Element e : elements) {
			list.add(mirror(e));
		}
		return list;
	}

	/** Wraps a javax.lang.model element or type in the com.sun.mirror interface apt gave for it. */
	private static Object mirror(final Object o) {
		Class<?> api = com.sun.mirror.type.TypeMirror.class;
		if (o instanceof ExecutableElement) {
			api = MethodDeclaration.class;
		} else if (o instanceof VariableElement) {
			api = ParameterDeclaration.class;
		} else if (o instanceof TypeElement) {
			api = ((Element) o).getKind().isClass() ? ClassDeclaration.class : TypeDeclaration.class;
		} else if (o instanceof DeclaredType && ((DeclaredType) o).asElement().getKind().isClass()) {
			api = ClassType.class;
		}
		return Proxy.newProxyInstance(Main.class.getClassLoader(), new Class<?>[] { api },
				(proxy, m, a) -> answer(o, proxy, m, a));
	}

	@SuppressWarnings("unchecked")
	private static Object answer(Object o, Object proxy, Method m, Object[] a) throws Exception {
		if (m.getDeclaringClass() == Object.class) {
			return m.invoke(o, a);
		}
		if (m.getName().equals("accept")) {
			if (proxy instanceof ClassDeclaration) {
				((DeclarationVisitor) a[0]).visitClassDeclaration((ClassDeclaration) proxy);
			} else if (proxy instanceof TypeDeclaration) {
				((DeclarationVisitor) a[0]).visitTypeDeclaration((TypeDeclaration) proxy);
			} else if (proxy instanceof ClassType) {
				((TypeVisitor) a[0]).visitClassType((ClassType) proxy);
			} else if (proxy instanceof com.sun.mirror.type.TypeMirror) {
				((TypeVisitor) a[0]).visitTypeMirror((com.sun.mirror.type.TypeMirror) proxy);
			} else {
				throw new UnsupportedOperationException(m.getName());
			}
			return null;
		}
		Element e = o instanceof Element ? (Element) o : null;
		switch (m.getName()) {
		case "getSimpleName":
			return e.getSimpleName().toString();
		case "getQualifiedName":
			return ((TypeElement) e).getQualifiedName().toString();
		case "getAnnotation":
			return e.getAnnotation((Class<Annotation>) a[0]);
		case "getModifiers":
			List<Modifier> modifiers = new ArrayList<Modifier>();
			for (javax.lang.model.element.Modifier mod : e.getModifiers()) {
				modifiers.add(Modifier.valueOf(mod.name()));
			}
			return modifiers;
		case "getMethods":
			return mirrors(ElementFilter.methodsIn(e.getEnclosedElements()));
		case "getParameters":
			return mirrors(((ExecutableElement) e).getParameters());
		case "getType":
			return mirror(e.asType());
		case "getSuperclass":
			javax.lang.model.type.TypeMirror superclass = ((TypeElement) e).getSuperclass();
			return superclass.getKind() == TypeKind.NONE ? null : mirror(superclass);
		case "getDeclaration":
			return mirror(((DeclaredType) o).asElement());
		default:
			throw new UnsupportedOperationException(m.getName());
		}
	}
}
