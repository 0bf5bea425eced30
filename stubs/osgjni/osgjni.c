/*
 * osgjni.c - libOsgJni.so: a plain STAND-IN for the native debug engine.
 * It is NOT the engine and does no debugging.  It performs engine calls
 * (calls into com.intel.debugger.ui.jni.NativeCallsProxy) read from a text
 * input, and records what the GUI sends back.
 *
 * Input: the file named by $OSGJNI_INPUT, read by one thread started in
 * native_initialize (a plain file is read once; a FIFO is reopened at end
 * of input to wait for the next writer).  One line per call, TAB-separated:
 *   METHOD<TAB>arg1<TAB>arg2...   an engine-called Java method (createWindow,
 *       showDialog, ...) and its arguments as text; true/false and numbers
 *       are converted, missing trailing arguments are "" / 0 / false.  The
 *       line is queued and proxy.onNewMsg() called; each
 *       native_dispatchNextMessage() performs the oldest queued line.
 *   on<TAB>TEXT<TAB>METHOD<TAB>args...   a reaction: whenever a later
 *       native_* call from the GUI carries TEXT in one of its strings,
 *       METHOD is called at once inside that call (all matching reactions,
 *       in order; none while a reaction's call is running).
 * Blank lines and lines starting with # are skipped; a trailing \r is
 * stripped.
 *
 * Record: appended to the file named by $OSGJNI_LOG (stdout if unset), one
 * line per event, fields separated by single spaces:
 *   engine METHOD arg1 arg2 ... = RESULT   RESULT as returned by Java (int,
 *       true/false, string), "exception" if it threw, "unknown" method
 *   gui native_NAME arg1 arg2 ...          each GUI call except
 *       native_dispatchNextMessage
 * A null Java string prints as empty; newlines and carriage returns inside
 * text are written as the two characters \n and \r.
 */
#define _POSIX_C_SOURCE 200809L
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>

#define STR "Ljava/lang/String;"
#define MAXARGS 6

/* Engine-called Java methods: name, JNI signature, argument kinds
 * (S String, I int, Z boolean) and return kind. */
static const struct method { const char *name, *sig, *args; char ret; } methods[] = {
    {"registerWindowType", "(" STR STR STR STR ")I", "SSSS", 'I'},
    {"createWindow",       "(" STR STR ")" STR,      "SS",   'S'},
    {"destroyWindow",      "(" STR ")I",             "S",    'I'},
    {"showWindow",         "(" STR "Z)I",            "SZ",   'I'},
    {"setWindowState",     "(" STR STR "I)I",        "SSI",  'I'},
    {"setMenu",            "(" STR STR ")I",         "SS",   'I'},
    {"setDragDropData",    "(" STR STR ")I",         "SS",   'I'},
    {"setClipboardData",   "(" STR ")I",             "S",    'I'},
    {"getClipboardData",   "(" STR ")" STR,          "S",    'S'},
    {"createDialog",       "(" STR STR STR STR ")I", "SSSS", 'I'},
    {"showDialog",         "(" STR "Z)I",            "SZ",   'I'},
    {"showPropertyPage",   "(" STR STR STR STR "I" STR ")I", "SSSSIS", 'I'},
    {"closeDialog",        "(" STR ")I",             "S",    'I'},
    {"hidePropertyPage",   "(" STR ")I",             "S",    'I'},
    {"setDialogState",     "(" STR STR ")I",         "SS",   'I'},
    {"onNotification",     "(I" STR ")I",            "IS",   'I'},
    {"onNewMsg",           "()Z",                    "",     'Z'},
};
#define NMETHODS (int)(sizeof methods / sizeof methods[0])

/* List node: a queued line (a), or a reaction (a = TEXT, b = call line). */
struct node { char *a, *b; struct node *next; };

static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER; /* guards all below */
static JavaVM *vm;
static jobject proxy;                    /* global ref, kept for the process */
static struct node *q_head, *q_tail;     /* queued engine calls */
static struct node *r_head, *r_tail;     /* reactions, kept for the process */
static int in_reaction;                  /* a reaction's call is running */
static int reader_started;               /* the input reader was started */
static FILE *logf;

/* Out of memory is fatal for this stand-in. */
static void *xalloc(void *p)
{
    if (!p)
        abort();
    return p;
}

/* Write sep, then s with newlines and carriage returns escaped. */
static void put_text(FILE *f, const char *sep, const char *s)
{
    for (fputs(sep, f); *s; s++)
        if (*s == '\n' || *s == '\r')
            fputs(*s == '\n' ? "\\n" : "\\r", f);
        else
            putc(*s, f);
}

/* Write one event line: KIND NAME args... [= RESULT] */
static void record(const char *kind, const char *name, int n,
                   char *const *args, const char *result)
{
    pthread_mutex_lock(&mu);
    if (!logf) {
        const char *path = getenv("OSGJNI_LOG");
        if (path && *path && !(logf = fopen(path, "a")))
            fprintf(stderr, "osgjni: cannot open log %s, using stdout\n", path);
        if (!logf)
            logf = stdout;
    }
    fputs(kind, logf);
    put_text(logf, " ", name);
    for (int i = 0; i < n; i++)
        put_text(logf, " ", args[i]);
    if (result)
        put_text(logf, " = ", result);
    putc('\n', logf);
    fflush(logf);
    pthread_mutex_unlock(&mu);
}

/* Copy of a Java string ("" for null); the caller frees it. */
static char *jstr_dup(JNIEnv *env, jstring js)
{
    const char *s = js ? (*env)->GetStringUTFChars(env, js, NULL) : NULL;
    char *d = xalloc(strdup(s ? s : ""));
    if (s)
        (*env)->ReleaseStringUTFChars(env, js, s);
    return d;
}

/* If a Java exception is pending: describe it, clear it, return 1. */
static int caught(JNIEnv *env)
{
    if (!(*env)->ExceptionCheck(env))
        return 0;
    (*env)->ExceptionDescribe(env);
    (*env)->ExceptionClear(env);
    return 1;
}

/* Cut the next TAB-separated field off *rest ("" when none is left). */
static char *next_field(char **rest)
{
    static char empty[] = "";
    char *f = *rest;
    if (!f)
        return empty;
    if ((*rest = strchr(f, '\t')))
        *(*rest)++ = '\0';
    return f;
}

/* Perform one engine call line (split in place) with env and record it.
 * Returns 0, or -1 if the method is unknown. */
static int perform(JNIEnv *env, char *line)
{
    const struct method *m = NULL;
    char *rest = line, *name = next_field(&rest), *txt[MAXARGS];
    char num[MAXARGS][16], res[16], *sres = NULL;
    jvalue v[MAXARGS];
    int n, threw;

    for (int i = 0; i < NMETHODS; i++)
        if (!strcmp(methods[i].name, name))
            m = &methods[i];
    if (!m) {
        for (char *p = rest; p && *p; p++)      /* show the raw arguments */
            if (*p == '\t')
                *p = ' ';
        record("engine", name, rest ? 1 : 0, &rest, "unknown");
        return -1;
    }

    n = (int)strlen(m->args);                   /* convert the arguments */
    for (int i = 0; i < n; i++) {
        txt[i] = next_field(&rest);
        if (m->args[i] == 'S') {
            v[i].l = (*env)->NewStringUTF(env, txt[i]);
            continue;
        }
        if (m->args[i] == 'I') {
            v[i].i = (jint)strtol(txt[i], NULL, 10);
            snprintf(num[i], sizeof num[i], "%d", (int)v[i].i);
        } else {
            v[i].z = !strcasecmp(txt[i], "true") || !strcmp(txt[i], "1");
            strcpy(num[i], v[i].z ? "true" : "false");
        }
        txt[i] = num[i];                        /* record the converted value */
    }

    jclass cls = (*env)->GetObjectClass(env, proxy);
    jmethodID mid = (*env)->GetMethodID(env, cls, m->name, m->sig);
    (*env)->DeleteLocalRef(env, cls);
    if (!mid) {
        threw = caught(env);                    /* NoSuchMethodError */
    } else if (m->ret == 'I') {
        jint r = (*env)->CallIntMethodA(env, proxy, mid, v);
        snprintf(res, sizeof res, "%d", (int)r);
        threw = caught(env);
    } else if (m->ret == 'Z') {
        jboolean r = (*env)->CallBooleanMethodA(env, proxy, mid, v);
        strcpy(res, r ? "true" : "false");
        threw = caught(env);
    } else {
        jobject r = (*env)->CallObjectMethodA(env, proxy, mid, v);
        if (!(threw = caught(env)))
            sres = jstr_dup(env, (jstring)r);
        if (r)
            (*env)->DeleteLocalRef(env, r);
    }

    for (int i = 0; i < n; i++)
        if (m->args[i] == 'S' && v[i].l)
            (*env)->DeleteLocalRef(env, v[i].l);
    record("engine", name, n, txt, threw ? "exception" : sres ? sres : res);
    free(sres);
    return 0;
}

/* Run the reactions whose TEXT occurs in one of s[0..n-1]. */
static void react(JNIEnv *env, int n, char **s)
{
    char **calls = NULL;
    size_t cnt = 0;
    pthread_mutex_lock(&mu);                    /* copy the matching calls */
    if (!in_reaction) {
        for (struct node *r = r_head; r; r = r->next)
            for (int j = 0; j < n; j++)
                if (strstr(s[j], r->a)) {
                    calls = xalloc(realloc(calls, (cnt + 1) * sizeof *calls));
                    calls[cnt++] = xalloc(strdup(r->b));
                    break;
                }
        in_reaction = cnt > 0;
    }
    pthread_mutex_unlock(&mu);

    for (size_t i = 0; i < cnt; i++) {          /* no lock held in Java */
        perform(env, calls[i]);
        free(calls[i]);
    }
    free(calls);
    if (cnt) {
        pthread_mutex_lock(&mu);
        in_reaction = 0;
        pthread_mutex_unlock(&mu);
    }
}

/* Record a native_* call from the GUI, then run the matching reactions. */
static void gui_call(JNIEnv *env, const char *name, int n,
                     jstring a, jstring b, jstring c)
{
    jstring js[3] = {a, b, c};
    char *s[3];
    for (int i = 0; i < n; i++)
        s[i] = jstr_dup(env, js[i]);
    record("gui", name, n, s, NULL);
    react(env, n, s);
    for (int i = 0; i < n; i++)
        free(s[i]);
}

/* Append a copy of a (and b) to a list. */
static void append(struct node **head, struct node **tail,
                   const char *a, const char *b)
{
    struct node *nd = xalloc(calloc(1, sizeof *nd));
    nd->a = xalloc(strdup(a));
    nd->b = b ? xalloc(strdup(b)) : NULL;
    pthread_mutex_lock(&mu);
    if (*tail)
        (*tail)->next = nd;
    else
        *head = nd;
    *tail = nd;
    pthread_mutex_unlock(&mu);
}

/* The input reader thread: queue calls, register reactions. */
static void *reader(void *arg)
{
    char *path = arg, *line = NULL, *tab;
    size_t cap = 0;
    ssize_t len;
    struct stat st;
    JNIEnv *env;
    FILE *f;

    if ((*vm)->AttachCurrentThreadAsDaemon(vm, (void **)&env, NULL) != JNI_OK) {
        free(path);
        return NULL;
    }
    jclass cls = (*env)->GetObjectClass(env, proxy);
    jmethodID on_new = (*env)->GetMethodID(env, cls, "onNewMsg", "()Z");
    (*env)->DeleteLocalRef(env, cls);
    if (!on_new)
        caught(env);

    while (on_new) {
        if (!(f = fopen(path, "r"))) {          /* a FIFO waits for a writer */
            fprintf(stderr, "osgjni: cannot open input %s\n", path);
            break;
        }
        while ((len = getline(&line, &cap, f)) >= 0) {
            if (len > 0 && line[len - 1] == '\n')  /* strip \n, then \r */
                line[--len] = '\0';
            if (len > 0 && line[len - 1] == '\r')
                line[--len] = '\0';
            if (len == 0 || line[0] == '#')
                continue;
            if (strncmp(line, "on\t", 3) != 0) {        /* an engine call */
                append(&q_head, &q_tail, line, NULL);
                (*env)->CallBooleanMethod(env, proxy, on_new);
                caught(env);
            } else if ((tab = strchr(line + 3, '\t'))) { /* a reaction */
                *tab = '\0';
                append(&r_head, &r_tail, line + 3, tab + 1);
            } else {
                fprintf(stderr, "osgjni: reaction without a call: %s\n", line);
            }
        }
        fclose(f);
        if (stat(path, &st) != 0 || !S_ISFIFO(st.st_mode))
            break;                              /* a plain file is read once */
    }
    free(line);
    free(path);
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

#define NATIVE(ret, name) JNIEXPORT ret JNICALL \
    Java_com_intel_debugger_ui_jni_NativeCallsProxy_native_1##name

/* Perform the oldest queued engine call: 0, or -1 if none/unknown. */
NATIVE(jint, dispatchNextMessage)(JNIEnv *env, jobject self)
{
    struct node *nd;
    pthread_mutex_lock(&mu);
    if ((nd = q_head) && !(q_head = nd->next))
        q_tail = NULL;
    pthread_mutex_unlock(&mu);
    if (!nd)
        return -1;
    int rc = perform(env, nd->a);
    free(nd->a);
    free(nd);
    return rc;
}

NATIVE(jboolean, initialize)(JNIEnv *env, jobject self, jstring tag)
{
    const char *in = getenv("OSGJNI_INPUT");
    pthread_mutex_lock(&mu);
    if (!proxy) {                               /* the first proxy is kept */
        (*env)->GetJavaVM(env, &vm);
        proxy = (*env)->NewGlobalRef(env, self);
    }
    int start = in && *in && !reader_started;
    reader_started |= start;
    pthread_mutex_unlock(&mu);

    gui_call(env, "native_initialize", 1, tag, NULL, NULL);
    if (start) {                                /* one detached reader thread */
        char *path = xalloc(strdup(in));
        pthread_t tid;
        if (pthread_create(&tid, NULL, reader, path) == 0) {
            pthread_detach(tid);
        } else {
            fprintf(stderr, "osgjni: cannot start the input reader\n");
            free(path);
        }
    }
    return JNI_TRUE;
}

/* The other GUI -> engine calls are only recorded (and may trigger reactions). */
NATIVE(jboolean, uninitialize)(JNIEnv *env, jobject self)
{ gui_call(env, "native_uninitialize", 0, NULL, NULL, NULL); return JNI_TRUE; }

NATIVE(jint, onUserAction)(JNIEnv *env, jobject self, jstring wnd, jstring act,
                           jstring data)
{ gui_call(env, "native_onUserAction", 3, wnd, act, data); return 0; }

NATIVE(jint, onWindowCreated)(JNIEnv *env, jobject self, jstring wnd, jstring cmd)
{ gui_call(env, "native_onWindowCreated", 2, wnd, cmd, NULL); return 0; }

NATIVE(jint, onWindowDestroyed)(JNIEnv *env, jobject self, jstring wnd)
{ gui_call(env, "native_onWindowDestroyed", 1, wnd, NULL, NULL); return 0; }

NATIVE(jint, onDialogAction)(JNIEnv *env, jobject self, jstring dlg, jstring act)
{ gui_call(env, "native_onDialogAction", 2, dlg, act, NULL); return 0; }
