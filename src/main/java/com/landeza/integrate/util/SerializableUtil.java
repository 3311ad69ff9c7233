/*
 * Turns Serializable objects and lists into Base64 text using Java object serialization, and back
 * again. list2String and obj2Str write through an ObjectOutputStream into a byte buffer and encode
 * it, while str2Obj and string2List decode the text and read one object. An object that is not
 * Serializable makes writeObject throw NotSerializableException.
 */
package com.landeza.integrate.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

/**
 * 序列化与反序列化相关转化工具类
 *
 */
public class SerializableUtil {

	
	//list转成string 
		public static <E> String list2String(List<E> list) throws IOException {
			String list_string;
			// 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。
			ByteArrayOutputStream sos = new ByteArrayOutputStream();
			ObjectOutputStream so = new ObjectOutputStream(sos);
			so.writeObject(list);
			// 将序列化后的字节编码成Base64字符串
			list_string = new String(Base64.encode(sos.toByteArray(), Base64.DEFAULT));
			so.close();
			return list_string;
		}
		/**
		 * 序列化对象并编码成Base64字符串，obj为null时返回空字符串
		 * @param obj
		 * @return
		 * @throws IOException
		 */
		public static String obj2Str(Object obj) throws IOException {
			// A null object yields an empty string, and str2Obj rejects that string: it decodes to
			// no bytes, so the ObjectInputStream constructor fails reading the stream header with
			// an IOException.
			if(obj==null)return "";
			String list_string;
			// 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。
			ByteArrayOutputStream sos = new ByteArrayOutputStream();
			ObjectOutputStream so = new ObjectOutputStream(sos);
			so.writeObject(obj);
			// 将序列化后的字节编码成Base64字符串
			list_string = new String(Base64.encode(sos.toByteArray(), Base64.DEFAULT));
			so.close();
			return list_string;
		}

		// string转成obj
		public static Object str2Obj(String str) throws StreamCorruptedException, IOException {
			Object list = null;
			// 先将Base64字符串解码成字节输入流
			ByteArrayInputStream sis = new ByteArrayInputStream(Base64.decode(str.getBytes(), Base64.DEFAULT));
			ObjectInputStream si = new ObjectInputStream(sis);
			// 对创建的ObjectInputStream对象进行反序列化操作，就能得到原先的对象了
			try {
				list = si.readObject();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				// Wrapping the missing-class case keeps IOException the single checked failure
				// callers handle.
				throw new IOException(e);
			}
			return list;
		}

		//String转成LIst
		public static <E> List<E> string2List(String str) throws StreamCorruptedException, IOException {
			List<E> list = null;
			// 先将Base64字符串解码成字节输入流
			ByteArrayInputStream sis = new ByteArrayInputStream(Base64.decode(str.getBytes(), Base64.DEFAULT));
			ObjectInputStream si = new ObjectInputStream(sis);
			// 对创建的ObjectInputStream对象进行反序列化操作，就能得到原先的List了
			try {
				// Only the List type is checked here, so a wrong element type surfaces later as a
				// ClassCastException at the caller.
				list = (List<E>) si.readObject();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				throw new IOException(e);
			}
			return list;
		}

}
