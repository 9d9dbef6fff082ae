/*
 * Stand-in for the renderer: these machines have no GL, so this GL20 answers every call without
 * drawing. It lets libGDX compile shaders, make textures and draw sprite batches for the runs and
 * tests; nothing reaches a screen.
 */
package stubs;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public final class GL20StandIn {
    private GL20StandIn() {
    }

    public static GL20 create() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    switch (name) {
                        case "glCreateShader":
                        case "glCreateProgram":
                        case "glGenTexture":
                        case "glGenBuffer":
                        case "glGenFramebuffer":
                        case "glGenRenderbuffer":
                            // Every object gets handle 1, unlike a driver's distinct names.
                            return 1;
                        case "glGetShaderiv":
                        case "glGetProgramiv":
                            // Compile and link status read 1, so every shader passes, where a
                            // driver reports the real result; other queried values are left
                            // untouched.
                            int status = (Integer) args[1];
                            ((IntBuffer) args[2]).put(0, status == GL20.GL_COMPILE_STATUS
                                    || status == GL20.GL_LINK_STATUS ? 1 : 0);
                            return null;
                        case "glCheckFramebufferStatus":
                            return GL20.GL_FRAMEBUFFER_COMPLETE;
                        case "glGetShaderInfoLog":
                        case "glGetProgramInfoLog":
                        case "glGetString":
                            return "";
                        default:
                            Class<?> type = method.getReturnType();
                            if (type == boolean.class) {
                                return false;
                            }
                            if (type == int.class) {
                                return 0;
                            }
                            if (type == float.class) {
                                return 0f;
                            }
                            return null;
                    }
                });
    }
}
