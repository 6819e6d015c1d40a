/*
 * Packs one file into a zip beside it and extracts zips in two ways. doUnCompressFile rebuilds
 * entry paths under the zip's own folder and skips any entry that isInsideDir places outside it.
 * unzipFile flattens every entry into a given folder. getName and getType split a path at its last
 * dot, and getType supplies the entry extension for doCompressFile. Each method opens and closes
 * its own streams, and no state is shared.
 */
package cn.org.dalrifen.solterex.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class FileCompressUtils {

   /**
    * Returns the path <parent of file>/<fileName>.zip, which holds one entry named fileName plus
    * the source extension: "/data/log.txt" with "log_1" gives "/data/log_1.zip" containing
    * "log_1.txt". Exceptions are printed and rethrown.
    */
   public static String doCompressFile(String file, String fileName) throws IOException {
      String fileType = getType(file);
      File readFile = new File(file);
      //定义压缩文件名称
      String zipFile = readFile.getParent() + File.separator + fileName + ".zip";
      try(ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
          FileInputStream fileInputStream= new FileInputStream(readFile)
      ) {
         byte[] buf = new byte[1024];
         zipOutputStream.putNextEntry(new ZipEntry(fileName+fileType));
         int len;
         while ((len = fileInputStream.read(buf)) > 0) {
            zipOutputStream.write(buf, 0, len);
         }
         zipOutputStream.closeEntry();
         fileInputStream.close();
         zipOutputStream.finish();
         zipOutputStream.close();
         //已经压缩的文件路径
         return zipFile;
      } catch (FileNotFoundException e) {
         e.printStackTrace();
         throw e;
      } catch (IOException e) {
         e.printStackTrace();
         throw e;
      }catch(Exception e){
         e.printStackTrace();
         throw e;
      }
   }

   /**
    * Errors opening the zip are printed and swallowed. A failed write is printed and the loop
    * moves on to the next entry, so the caller gets no signal of partial extraction.
    */
   public static void doUnCompressFile(String zipFileName){
      String zipPath = new File(zipFileName).getParent();
      //第一步,创建一个输入流FileInputStream和zip输入流ZipInputStream
      try (FileInputStream fis = new FileInputStream(zipFileName);
           ZipInputStream zin = new ZipInputStream(fis)) {
         ZipEntry entry;
         //第二步，使用while循环，不断读取ZipInputStream中的ZipEntry 对象，直到读取完毕
         while ((entry = zin.getNextEntry()) != null) {
            //第三步，使用ZipEntry对象的isDirectory() 方法判断当前条目是否是目录
            if (entry.isDirectory()) {
               //第四步，如果条目是目录，则直接创建目录
               File file = new File(zipPath + File.separator + entry.getName());
               // Skips entries whose canonical path leaves zipPath, such as names containing
               // "../".
               if (!isInsideDir(zipPath, file)) {
                  continue;
               }
               if (!file.exists()) {
                  file.mkdirs();
               }
            } else {
               //第六步，如果条目不是目录，说明是文件，则创建FileOutputStream输出流，
               // 从ZipInputStream读取内容后写入到FileOutputStream中
               // 通过传入的压缩文件夹路径拼接计算一下zip文件内部的路径
               String fileName = zipPath + File.separator + entry.getName();
               LogUtils.log("lhj","fileName:" + entry.getName());
               if (!isInsideDir(zipPath, new File(fileName))) {
                  continue;
               }
               File parentDir = new File(fileName).getParentFile();
               if (parentDir != null && !parentDir.exists()) {
                  parentDir.mkdirs();
               }
               //第七步，关闭流
               try(FileOutputStream outputStream = new FileOutputStream(fileName)){
                  byte[] buffer = new byte[512];
                  int num = 0;
                  // read returns -1 at the end of the current entry, so this loop copies exactly
                  // one entry.
                  while ((num = zin.read(buffer, 0, buffer.length)) != -1) {
                     outputStream.write(buffer, 0, num);
                  }
               }catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * Canonical paths resolve ".." and links first. The appended separator stops siblings that
    * share a prefix: with base "/a/b", "/a/b/x" passes while "/a/bc/x" and "/a/b/../c" fail.
    */
   private static boolean isInsideDir(String dirPath, File target) throws IOException {
      String base = new File(String.valueOf(dirPath)).getCanonicalPath();
      String path = target.getCanonicalPath();
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      return path.equals(base) || path.startsWith(prefix);
   }

   /**
    * 获取文件名称、不带后缀
    *
    * @param path 文件路径
    * @return 文件名称、不带后缀
    */
   public static String getName(String path) {
      if (TextUtils.isEmpty(path)) {
         return null;
      }

      // Keeps everything before the last dot, directories included: "/sd/x.tar.gz" gives
      // "/sd/x.tar", and a path with no dot gives null.
      int lastIndexPoint = path.lastIndexOf(".");
      if (lastIndexPoint < 0) {
         return null;
      }

      return path.substring(0, lastIndexPoint);

   }

   /**
    * 获取文件后缀
    *
    * @param path 文件路径
    * @return 文件后缀
    */
   public static String getType(String path) {
      if (TextUtils.isEmpty(path)) {
         return null;
      }

      // The suffix keeps its dot: "/sd/report.pdf" gives ".pdf".
      int lastIndexPoint = path.lastIndexOf(".");
      if (lastIndexPoint < 0) {
         return null;
      }

      return path.substring(lastIndexPoint);

   }

   /**
    * 解压文件
    * @param pZipFile 压缩文件（完整路径）
    * @param pTargetUnzipDir 解压后存放目录路径
    * @throws IOException
    */
   public static void unzipFile(String pZipFile, String pTargetUnzipDir) throws IOException {
      final File targetUnzipDir = new File(pTargetUnzipDir);
      if (!targetUnzipDir.exists()) {
         // The mkdirs result is only logged; if the folder is still missing, the first
         // FileOutputStream throws.
         LogUtils.log("NorreVexHelper", "创建文件夹[" + targetUnzipDir.mkdirs() + "]：" + targetUnzipDir.getAbsolutePath());
      }
      final ZipInputStream pInputStream = new ZipInputStream(new FileInputStream(pZipFile));

      ZipEntry nextEntry = pInputStream.getNextEntry();
      // One 1 MB buffer is allocated once and reused for every entry.
      int bufferSize = 1024 * 1024;
      byte[] buffer = new byte[bufferSize];
      int len;

      while (nextEntry != null) {

         if (nextEntry.isDirectory()) {
            // 目录条目不处理，文件都直接解压到目标目录下

         } else {
            String unzipFileName = nextEntry.getName();
            // Only the last name segment is kept, so "docs/a/b.pdf" becomes "b.pdf", and entries
            // sharing that segment overwrite each other, the later one winning. A name without "/"
            // gives index -1 + 1 = 0 and stays whole.
            unzipFileName = unzipFileName.substring(unzipFileName.lastIndexOf("/")+1);
            final File file = new File(targetUnzipDir, unzipFileName);
            LogUtils.log("NorreVexHelper", "解压到：" + file.getAbsolutePath());
            final FileOutputStream out = new FileOutputStream(file);
            while ((len = pInputStream.read(buffer)) > 0) {
               out.write(buffer, 0, len);
            }
            out.close();
         }
         // 读取下一个条目
         nextEntry = pInputStream.getNextEntry();
      }
      pInputStream.close();
   }
}
