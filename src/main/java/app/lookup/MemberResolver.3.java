package app.lookup;

import com.intellij.ide.s.E.yh;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemberResolver {

  /**
   * This is computed once during class initialization. An exception here makes every later use of
   * the class fail.
   */
  private static final long seedValue = yh.a(4361460754371585333L, 7592117712291476659L, null).a(144388085092613L);
  private static final String[] encodedNames;
  private static final String[] decodedStrings2;
  private static final Object[] encodedStrings;
  private static final String[] decodedStrings;
  private static String decodeString(int i, int j, int k) {
    // The index depends only on i and k and always falls in 0..65535. For example, i = k = 0 gives
    // 0x4df9, slot 19961.
    int index = (i ^ k ^ 0x000004df9) & 0x0000ffff;
    // The loop works as a lazy cache: once a slot is filled, later calls skip decoding. The key
    // bytes come from j, but the cache is keyed only by index, so every caller for one index must
    // pass the same j.
    while (decodedStrings2[index] == null) {
      // The encoded entry must be non-empty, or cs[0] throws ArrayIndexOutOfBoundsException.
      final char[] cs = encodedNames[index].toCharArray();
      int k1;
      // the first character selects the starting offset of the key stream
      switch (cs[0] & 0xff) {
      case 0x00: k1 = 89; break;
      case 0x01: k1 = 191; break;
      case 0x02: k1 = 95; break;
      case 0x03: k1 = 2; break;
      case 0x04: k1 = 10; break;
      case 0x05: k1 = 170; break;
      case 0x06: k1 = 4; break;
      case 0x07: k1 = 50; break;
      case 0x08: k1 = 116; break;
      case 0x09: k1 = 228; break;
      case 0x0a: k1 = 29; break;
      case 0x0b: k1 = 92; break;
      case 0x0c: k1 = 247; break;
      case 0x0d: k1 = 0; break;
      case 0x0e: k1 = 179; break;
      case 0x0f: k1 = 141; break;
      case 0x10: k1 = 220; break;
      case 0x11: k1 = 229; break;
      case 0x12: k1 = 140; break;
      case 0x13: k1 = 132; break;
      case 0x14: k1 = 20; break;
      case 0x15: k1 = 172; break;
      case 0x16: k1 = 93; break;
      case 0x17: k1 = 156; break;
      case 0x18: k1 = 215; break;
      case 0x19: k1 = 227; break;
      case 0x1a: k1 = 241; break;
      case 0x1b: k1 = 144; break;
      case 0x1c: k1 = 231; break;
      case 0x1d: k1 = 250; break;
      case 0x1e: k1 = 195; break;
      case 0x1f: k1 = 205; break;
      case 0x20: k1 = 199; break;
      case 0x21: k1 = 178; break;
      case 0x22: k1 = 19; break;
      case 0x23: k1 = 177; break;
      case 0x24: k1 = 56; break;
      case 0x25: k1 = 123; break;
      case 0x26: k1 = 96; break;
      case 0x27: k1 = 232; break;
      case 0x28: k1 = 48; break;
      case 0x29: k1 = 185; break;
      case 0x2a: k1 = 16; break;
      case 0x2b: k1 = 213; break;
      case 0x2c: k1 = 12; break;
      case 0x2d: k1 = 122; break;
      case 0x2e: k1 = 78; break;
      case 0x2f: k1 = 101; break;
      case 0x30: k1 = 138; break;
      case 0x31: k1 = 149; break;
      case 0x32: k1 = 1; break;
      case 0x33: k1 = 119; break;
      case 0x34: k1 = 204; break;
      case 0x35: k1 = 192; break;
      case 0x36: k1 = 112; break;
      case 0x37: k1 = 145; break;
      case 0x38: k1 = 11; break;
      case 0x39: k1 = 221; break;
      case 0x3a: k1 = 27; break;
      case 0x3b: k1 = 91; break;
      case 0x3c: k1 = 39; break;
      case 0x3d: k1 = 230; break;
      case 0x3e: k1 = 127; break;
      case 0x3f: k1 = 42; break;
      case 0x40: k1 = 166; break;
      case 0x41: k1 = 61; break;
      case 0x42: k1 = 88; break;
      case 0x43: k1 = 239; break;
      case 0x44: k1 = 113; break;
      case 0x45: k1 = 238; break;
      case 0x46: k1 = 15; break;
      case 0x47: k1 = 218; break;
      case 0x48: k1 = 162; break;
      case 0x49: k1 = 194; break;
      case 0x4a: k1 = 99; break;
      case 0x4b: k1 = 7; break;
      case 0x4c: k1 = 226; break;
      case 0x4d: k1 = 111; break;
      case 0x4e: k1 = 251; break;
      case 0x4f: k1 = 208; break;
      case 0x50: k1 = 253; break;
      case 0x51: k1 = 66; break;
      case 0x52: k1 = 249; break;
      case 0x53: k1 = 97; break;
      case 0x54: k1 = 182; break;
      case 0x55: k1 = 33; break;
      case 0x56: k1 = 207; break;
      case 0x57: k1 = 31; break;
      case 0x58: k1 = 130; break;
      case 0x59: k1 = 125; break;
      case 0x5a: k1 = 254; break;
      case 0x5b: k1 = 98; break;
      case 0x5c: k1 = 21; break;
      case 0x5d: k1 = 240; break;
      case 0x5e: k1 = 79; break;
      case 0x5f: k1 = 150; break;
      case 0x60: k1 = 32; break;
      case 0x61: k1 = 109; break;
      case 0x62: k1 = 234; break;
      case 0x63: k1 = 70; break;
      case 0x64: k1 = 143; break;
      case 0x65: k1 = 139; break;
      case 0x66: k1 = 40; break;
      case 0x67: k1 = 18; break;
      case 0x68: k1 = 43; break;
      case 0x69: k1 = 64; break;
      case 0x6a: k1 = 36; break;
      case 0x6b: k1 = 157; break;
      case 0x6c: k1 = 124; break;
      case 0x6d: k1 = 28; break;
      case 0x6e: k1 = 255; break;
      case 0x6f: k1 = 103; break;
      case 0x70: k1 = 129; break;
      case 0x71: k1 = 71; break;
      case 0x72: k1 = 84; break;
      case 0x73: k1 = 115; break;
      case 0x74: k1 = 211; break;
      case 0x75: k1 = 173; break;
      case 0x76: k1 = 135; break;
      case 0x77: k1 = 147; break;
      case 0x78: k1 = 110; break;
      case 0x79: k1 = 154; break;
      case 0x7a: k1 = 126; break;
      case 0x7b: k1 = 137; break;
      case 0x7c: k1 = 252; break;
      case 0x7d: k1 = 159; break;
      case 0x7e: k1 = 153; break;
      case 0x7f: k1 = 76; break;
      case 0x80: k1 = 176; break;
      case 0x81: k1 = 242; break;
      case 0x82: k1 = 81; break;
      case 0x83: k1 = 188; break;
      case 0x84: k1 = 233; break;
      case 0x85: k1 = 59; break;
      case 0x86: k1 = 49; break;
      case 0x87: k1 = 74; break;
      case 0x88: k1 = 120; break;
      case 0x89: k1 = 9; break;
      case 0x8a: k1 = 102; break;
      case 0x8b: k1 = 152; break;
      case 0x8c: k1 = 83; break;
      case 0x8d: k1 = 161; break;
      case 0x8e: k1 = 65; break;
      case 0x8f: k1 = 151; break;
      case 0x90: k1 = 24; break;
      case 0x91: k1 = 169; break;
      case 0x92: k1 = 203; break;
      case 0x93: k1 = 114; break;
      case 0x94: k1 = 193; break;
      case 0x95: k1 = 3; break;
      case 0x96: k1 = 201; break;
      case 0x97: k1 = 196; break;
      case 0x98: k1 = 121; break;
      case 0x99: k1 = 155; break;
      case 0x9a: k1 = 197; break;
      case 0x9b: k1 = 198; break;
      case 0x9c: k1 = 117; break;
      case 0x9d: k1 = 58; break;
      case 0x9e: k1 = 168; break;
      case 0x9f: k1 = 17; break;
      case 0xa0: k1 = 236; break;
      case 0xa1: k1 = 68; break;
      case 0xa2: k1 = 224; break;
      case 0xa3: k1 = 107; break;
      case 0xa4: k1 = 136; break;
      case 0xa5: k1 = 180; break;
      case 0xa6: k1 = 200; break;
      case 0xa7: k1 = 22; break;
      case 0xa8: k1 = 72; break;
      case 0xa9: k1 = 202; break;
      case 0xaa: k1 = 13; break;
      case 0xab: k1 = 26; break;
      case 0xac: k1 = 245; break;
      case 0xad: k1 = 190; break;
      case 0xae: k1 = 206; break;
      case 0xaf: k1 = 38; break;
      case 0xb0: k1 = 47; break;
      case 0xb1: k1 = 60; break;
      case 0xb2: k1 = 45; break;
      case 0xb3: k1 = 69; break;
      case 0xb4: k1 = 25; break;
      case 0xb5: k1 = 8; break;
      case 0xb6: k1 = 82; break;
      case 0xb7: k1 = 217; break;
      case 0xb8: k1 = 248; break;
      case 0xb9: k1 = 34; break;
      case 0xba: k1 = 216; break;
      case 0xbb: k1 = 57; break;
      case 0xbc: k1 = 44; break;
      case 0xbd: k1 = 210; break;
      case 0xbe: k1 = 237; break;
      case 0xbf: k1 = 222; break;
      case 0xc0: k1 = 243; break;
      case 0xc1: k1 = 212; break;
      case 0xc2: k1 = 62; break;
      case 0xc3: k1 = 164; break;
      case 0xc4: k1 = 131; break;
      case 0xc5: k1 = 90; break;
      case 0xc6: k1 = 184; break;
      case 0xc7: k1 = 146; break;
      case 0xc8: k1 = 94; break;
      case 0xc9: k1 = 246; break;
      case 0xca: k1 = 219; break;
      case 0xcb: k1 = 160; break;
      case 0xcc: k1 = 77; break;
      case 0xcd: k1 = 214; break;
      case 0xce: k1 = 23; break;
      case 0xcf: k1 = 187; break;
      case 0xd0: k1 = 167; break;
      case 0xd1: k1 = 118; break;
      case 0xd2: k1 = 85; break;
      case 0xd3: k1 = 100; break;
      case 0xd4: k1 = 142; break;
      case 0xd5: k1 = 105; break;
      case 0xd6: k1 = 30; break;
      case 0xd7: k1 = 133; break;
      case 0xd8: k1 = 37; break;
      case 0xd9: k1 = 225; break;
      case 0xda: k1 = 244; break;
      case 0xdb: k1 = 46; break;
      case 0xdc: k1 = 174; break;
      case 0xdd: k1 = 87; break;
      case 0xde: k1 = 235; break;
      case 0xdf: k1 = 63; break;
      case 0xe0: k1 = 5; break;
      case 0xe1: k1 = 189; break;
      case 0xe2: k1 = 41; break;
      case 0xe3: k1 = 128; break;
      case 0xe4: k1 = 209; break;
      case 0xe5: k1 = 186; break;
      case 0xe6: k1 = 158; break;
      case 0xe7: k1 = 73; break;
      case 0xe8: k1 = 108; break;
      case 0xe9: k1 = 67; break;
      case 0xea: k1 = 134; break;
      case 0xeb: k1 = 163; break;
      case 0xec: k1 = 165; break;
      case 0xed: k1 = 175; break;
      case 0xee: k1 = 53; break;
      case 0xef: k1 = 223; break;
      case 0xf0: k1 = 6; break;
      case 0xf1: k1 = 183; break;
      case 0xf2: k1 = 54; break;
      case 0xf3: k1 = 171; break;
      case 0xf4: k1 = 148; break;
      case 0xf5: k1 = 104; break;
      case 0xf6: k1 = 86; break;
      case 0xf7: k1 = 55; break;
      case 0xf8: k1 = 80; break;
      case 0xf9: k1 = 52; break;
      case 0xfa: k1 = 51; break;
      case 0xfb: k1 = 14; break;
      case 0xfc: k1 = 106; break;
      case 0xfd: k1 = 181; break;
      case 0xfe: k1 = 35; break;
      default: k1 = 75;
      }
      int i1, j1;
      // The two starting keys are the low and high bytes of (j ^ k), each reduced by k1 modulo
      // 256. For example, j ^ k = 0x1234 and k1 = 0x10 give i4 = 0x24 and j5 = 0x02. A low byte of
      // 0x05 gives -11, which wraps to 245.
      int i4 = ((j ^ k) & 0xff) - k1;
      if(i4 < 0) i4 += 256;
      int j5 = (((j ^ k) & 0x0000ffff) >>> 8) - k1;
      if(j5 < 0) j5 += 256;
      // even and odd characters use two separate rolling keys
      for(int k5 = 0; k5 < cs.length; k5++)
      {
        if(k5 % 2 == 0)
        {
          // Only the low 8 bits of the character change, and any higher bits pass through.
          cs[k5] = (char)(cs[k5] ^ i4);
          // With i4 in 0..255 this rotates the low byte right by 3. Bits shifted above bit 7 are
          // dropped by the & 0xff below. For example, i4 = 0x24 gives 0x484, which keeps 0x84.
          i1 = (i4 >>> 3 | i4 << 5);
          // The next key is mixed with the already decoded character, so characters must be
          // decoded strictly in order.
          i4 = (i1 ^ cs[k5]) & 0xff;
        } else
        {
          cs[k5] = (char)(cs[k5] ^ j5);
          j1 = (j5 >>> 3 | j5 << 5);
          j5 = (j1 ^ cs[k5]) & 0xff;
        }
      }

      // Interning lets equal decoded strings share one instance.
      decodedStrings2[index] = new String(cs).intern();
    }
    return decodedStrings2[index];
  }
  private static Class resolveClass(long key1, long key2) {
    int i = slotIndex(key1, key2);
    // A slot holds its String until first use, then the resolved Class replaces it. Later calls
    // return the cached Class without a lookup.
    Object obj = encodedStrings[i];
    try {
      if (obj instanceof String) {
        // The class name is read from decodedStrings at the same slot, not from obj.
        Class c = Class.forName(decodedStrings[i]);
        encodedStrings[i] = c;
        return c;
      }
    } catch (final Exception e) {
      // Only the exception's text is kept, and the original exception is not attached as the
      // cause.
      throw new RuntimeException(e.toString());
    }
    // A slot that holds neither a String nor a Class fails here with ClassCastException.
    return (Class)obj;
  }
  /**
   * The type must match exactly, since subtypes are not accepted. Only fields declared by cls
   * itself are searched, and null means no match.
   */
  private static Field findDeclaredField(Class cls, String name, Class type) {
    for (final Field field : cls.getDeclaredFields()) {
      if (field.getName().equals(name)) {
        if (field.getType() == type)
          return field;
      }
    }
    return null;
  }
  /**
   * The search is depth-first, first through cls and then through each superinterface in
   * declaration order. Superclasses are not visited here.
   */
  private static Field findFieldInHierarchy(Class cls, String name, Class type) {
    final Field field = findDeclaredField(cls, name, type);
    if (field != null)
      return field;
    final Class[] interfaces = cls.getInterfaces();
    if (interfaces != null) {
      for (Class element : interfaces) {
        final Field field2 = findFieldInHierarchy(element, name, type);
        if (field2 != null)
          return field2;
      }
    }
    return null;
  }
  // descriptor: owner class key (base 36), '\b', field name, '\b', field type key (base 36)
  public static Field resolveField(long key1, long key2) {
    int i = slotIndex(key1, key2);
    Object obj = encodedStrings[i];
    if (obj instanceof String) {
      final String str = decodedStrings[i];
      String name;
      int i1 = str.indexOf('\b');
      Class cls = resolveClass(Long.parseLong(str.substring(0, i1), 36), 0);
      // j1 keeps the first separator's position, and i1 moves past it so the next search finds the
      // second separator.
      int j1 = i1++;
      i1 = str.indexOf('\b', i1);
      name = str.substring(j1 + 1, i1);
      Class type = resolveClass(Long.parseLong(str.substring(i1 + 1), 36), 0);
      Class current = cls;
      // Each class, from cls upward, is searched first by its own fields and then by its
      // interfaces. The walk ends after java.lang.Object has been searched.
      for (;;) {
        Field ret = findDeclaredField(current, name, type);
        if (ret != null) {
          // A successful lookup replaces the descriptor, so the hierarchy is walked at most once
          // per slot.
          encodedStrings[i] = ret;
          return ret;
        }
        for (final Class nextinf : current.getInterfaces()) {
          final Field ret2 = findFieldInHierarchy(nextinf, name, type);
          if (ret2 != null) {
            encodedStrings[i] = ret2;
            return ret2;
          }
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        // An interface or primitive has no superclass, so the walk continues from the class stored
        // under this fixed key.
        if (current == null) {
          current = resolveClass(1406396691138397L, 0);
        }
      }
      final StringBuffer buffer = new StringBuffer();
      buffer.append("NoSuchFieldException in ").append(cls.getName()).append(' ')
          .append(type.getName()).append(' ').append(name);
      throw new RuntimeException(buffer.toString());
    }
    return (Field)obj;
  }
  /**
   * The match requires the same name, the same exact return type and the same exact parameter
   * types. The first match in getDeclaredMethods order is returned.
   */
  private static Method findDeclaredMethod(Class cls, String name, Class returnType,
      int countParams, Class[] paramType) {
    for (final Method method : cls.getDeclaredMethods()) {
      if (method.getName().equals(name)) {
        if (method.getReturnType() == returnType) {
          boolean matches = true;
          final Class[] pts = method.getParameterTypes();
          if (pts.length == countParams) {
            for (int i = 0; i < countParams; i++) {
              if (pts[i] != paramType[i]) {
                matches = false;
                break;
              }
            }
            if (matches)
              return method;
          }
        }
      }
    }
    return null;
  }
  private static Method findMethodInHierarchy(Class cls, String name, Class returnType,
      int countParams, Class[] paramType) {
    final Method m = findDeclaredMethod(cls, name, returnType, countParams, paramType);
    if (m != null)
      return m;
    final Class[] interfaces = cls.getInterfaces();
    if (interfaces != null) {
      for (int i = 0; i < interfaces.length; i++) {
        final Method m2 = findMethodInHierarchy(interfaces[i], name, returnType, countParams, paramType);
        if (m2 != null)
          return m2;
      }
    }
    return null;
  }
  // descriptor: owner class key, '\b', method name, then '\b'-separated parameter type keys,
  // the last key being the return type
  public static Method resolveMethod(long key1, long key2) {
    int i = slotIndex(key1, key2);
    Object obj = encodedStrings[i];
    if (obj instanceof String) {
      final String str = decodedStrings[i];
      String name;
      int i1 = str.indexOf('\b');
      Class cls = resolveClass(Long.parseLong(str.substring(0, i1), 36), 0);
      int j1 = i1++;
      i1 = str.indexOf('\b', i1);
      name = str.substring(j1 + 1, i1);
      int countParams = -1;
      j1 = i1;
      // countParams ends as the number of '\b' characters after the one that closes the name.
      do {
        countParams++;
        j1++;
      } while ((j1 = str.indexOf('\b', j1)) > -1);
      final Class[] paramType = new Class[countParams - 1];
      Class returnType = null;
      for (int idx = i1 + 1, c = 0; c < countParams; c++) {
        i1 = str.indexOf('\b', idx);
        // Every key is resolved in turn, so after the loop returnType holds the last key.
        returnType = resolveClass(Long.parseLong(str.substring(idx, i1), 36), 0);
        if (c < paramType.length)
          paramType[c] = returnType;
        idx = i1 + 1;
      }

      Class current = cls;
      // The first pass searches only declared methods along the superclass chain. Reaching a null
      // superclass ends this pass without searching the class under the fixed key.
      for (;;) {
        Method ret = findDeclaredMethod(current, name, returnType, paramType.length, paramType);
        if (ret != null) {
          encodedStrings[i] = ret;
          return ret;
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        if (current == null) {
          current = resolveClass(1406396691138397L, 0);
          break;
        }
      }
      // The second pass searches the interfaces of each class in the chain, so a superclass method
      // always wins over an interface method.
      current = cls;
      for (;;) {
        for (final Class nextinf : current.getInterfaces()) {
          final Method ret2 = findMethodInHierarchy(nextinf, name, returnType, paramType.length, paramType);
          if (ret2 != null) {
            encodedStrings[i] = ret2;
            return ret2;
          }
        }
        if (current.getName().equals("java.lang.Object")) {
          break;
        }
        current = current.getSuperclass();
        if (current == null) {
          current = resolveClass(1406396691138397L, 0);
        }
      }
      final StringBuffer buffer = new StringBuffer();
      buffer.append("NoSuchMethodException in ").append(cls.getName()).append(' ')
          .append(returnType.getName()).append(' ').append(name).append('(');
      for (int ii = 0, len = paramType.length; ii < len; ) {
        buffer.append(paramType[ii].getName());
        ii++;
        if (ii < len)
          buffer.append(", ");
      }
      buffer.append(')');
      throw new RuntimeException(buffer.toString());
    }
    return (Method)obj;
  }

  /**
   * Each call returns a new empty array.
   */
  public static Object[] noArgs() {
    return new Object[0];
  }
  /**
   * These helpers box primitives into argument arrays, keeping the parameter order. The boxing
   * constructors allocate a new object on every call, so == between results is false.
   */
  public static Object[] wrapLong(long v0) {
    return new Object[]{new Long(v0)};
  }
  public static Object[] wrapLongObject(long v0, Object v1) {
    return new Object[]{new Long(v0), v1};
  }

  public static Object[] wrapShortIntShort(short v0, int v1, short v2) {
    return new Object[]{new Short(v0), new Integer(v1), new Short(v2)};
  }
  public static Object[] wrapPair(Object v0, Object v1) {
    return new Object[]{v0, v1};
  }
  public static Object[] wrapOne(Object v0) {
    return new Object[]{v0};
  }
  public static Object[] wrapInt(int v0) {
    return new Object[]{new Integer(v0)};
  }
  public static Object[] wrapObjLongObj(Object v0, long v1, Object v2) {
    return new Object[]{v0, new Long(v1), v2};
  }
  public static Object[] wrapBoolean(boolean v0) {
    return new Object[]{new Boolean(v0)};
  }
  public static Object[] wrapObjTwoLongsObj(Object v0, long v1, long v2, Object v3) {
    return new Object[]{v0, new Long(v1), new Long(v2), v3};
  }
  public static Object[] wrapObjInt(Object v0, int v1) {
    return new Object[]{v0, new Integer(v1)};
  }
  public static Object[] wrapTriple(Object v0, Object v1, Object v2) {
    return new Object[]{v0, v1, v2};
  }
  public static Object[] wrapBoolsAndInt(boolean v0, boolean v1, boolean v2, int v3) {
    return new Object[]{new Boolean(v0), new Boolean(v1), new Boolean(v2), new Integer(v3)};
  }
  public static Object[] wrapQuad(Object v0, Object v1, Object v2, Object v3) {
    return new Object[]{v0, v1, v2, v3};
  }
  public static Object[] wrapBoolPair(boolean v0, boolean v1) {
    return new Object[]{new Boolean(v0), new Boolean(v1)};
  }
  public static Object[] wrapIntObj(int v0, Object v1) {
    return new Object[]{new Integer(v0), v1};
  }
  public static Object[] wrapIntPair(int v0, int v1) {
    return new Object[]{new Integer(v0), new Integer(v1)};
  }
  public static Object[] wrapObjIntObj(Object v0, int v1, Object v2) {
    return new Object[]{v0, new Integer(v1), v2};
  }
  public static Object[] wrapObjBool(Object v0, boolean v1) {
    return new Object[]{v0, new Boolean(v1)};
  }
  public static Object[] wrapObjLong(Object v0, long v1) {
    return new Object[]{v0, new Long(v1)};
  }
}
