/* Stand-in for the PageMaster engine, which is not public: init refuses every key, run copies files. */
#define _GNU_SOURCE
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jstring event(JNIEnv *env, jobject cb, jobject ud, int id, const char *src)
{
	jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, cb), "Callback",
		"(ILjava/lang/String;Ljava/lang/Object;)Ljava/lang/String;");
	return (*env)->CallObjectMethod(env, cb, m, id, (*env)->NewStringUTF(env, src), ud);
}

JNIEXPORT jint JNICALL Java_soldebex_PageMaster_PageMasterInit(JNIEnv *env, jclass c, jstring key, jstring lib_path, jstring data)
{
	return 2;
}

JNIEXPORT jint JNICALL Java_soldebex_PageMaster_PageMasterRun(JNIEnv *env, jclass c, jstring script, jobject cb, jobject ud)
{
	const char *s = (*env)->GetStringUTFChars(env, script, NULL);
	char *all = strdup(s), *line, in[4096], out[4096], msg[8200], *buf;
	int r = 9, k;
	FILE *f;
	(*env)->ReleaseStringUTFChars(env, script, s);
	for (line = strtok(all, "\n"); line && (r == 0 || r == 9); line = strtok(NULL, "\n"))
	{
		if ((k = sscanf(line, "%4095s %4095s", in, out)) < 1)
		{
			continue;
		}
		if (!(f = fopen(in, "rb")))
		{
			r = 6;
			break;
		}
		fseek(f, 0, SEEK_END);
		long n = ftell(f);
		rewind(f);
		n = fread(buf = malloc(n), 1, n, f);
		fclose(f);
		r = 0;
		if (memmem(buf, n, "/Encrypt", 8) && !(*env)->GetStringLength(env, event(env, cb, ud, 3, in)))
		{
			r = 7;
		}
		else if (k < 2)
		{
			r = 5;
		}
		else if (!(f = fopen(out, "wb")) || (fwrite(buf, 1, n, f) < n) + fclose(f))
		{
			r = 8;
		}
		else
		{
			event(env, cb, ud, 4, out);
			snprintf(msg, sizeof msg, "%s -> %s\n", in, out);
			event(env, cb, ud, 2, msg);
		}
		free(buf);
	}
	free(all);
	if (r > 5)
	{
		event(env, cb, ud, 1, r == 9 ? "no input files" : r == 8 ? out : in);
	}
	return r;
}
